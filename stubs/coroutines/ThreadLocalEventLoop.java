// Stand-in for kotlinx.coroutines' ThreadLocalEventLoop.
package coroutines;

/**
 * Null here; kotlinx.coroutines creates a loop when none exists.
 */
public class ThreadLocalEventLoop { public static EventLoop getEventLoop() { return null; } }
