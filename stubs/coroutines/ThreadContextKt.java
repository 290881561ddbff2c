// Stand-in for kotlinx.coroutines' internal ThreadContextKt.
package coroutines;

public class ThreadContextKt {
    public static Object NO_THREAD_ELEMENTS;
    public static Object updateThreadContext(continuations.CoroutineContext c, Object e) { return null; }
    public static void restoreThreadContext(continuations.CoroutineContext c, Object old) {}
}
