// Stand-in for kotlinx.coroutines' internal ThreadContextKt.
package coroutines;

public class ThreadContextKt {
    /**
     * Null here, not the library's symbol.
     */
    public static Object NO_THREAD_ELEMENTS;
    public static Object updateThreadContext(continuations.CoroutineContext context, Object countOrElement) { return null; }
    public static void restoreThreadContext(continuations.CoroutineContext context, Object oldValue) {}
}
