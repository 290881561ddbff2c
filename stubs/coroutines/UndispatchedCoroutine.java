// Stand-in for kotlinx.coroutines' UndispatchedCoroutine.
package coroutines;

public class UndispatchedCoroutine { public boolean clearThreadContext() { return false; } }
