// Stand-in for kotlinx.coroutines' CoroutineDispatcher.
package coroutines;

public interface CoroutineDispatcher {
    boolean isDispatchNeeded();
    void dispatch(continuations.CoroutineContext context, Runnable block);
}
