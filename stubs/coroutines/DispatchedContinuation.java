// Stand-in for kotlinx.coroutines' internal DispatchedContinuation.
package coroutines;

public abstract class DispatchedContinuation implements continuations.Continuation, Runnable {
    public continuations.Continuation continuation;
    public CoroutineDispatcher dispatcher;
    public Object _state;
    public int resumeMode;
    public Object countOrElement;
    /**
     * Empty; the library runs the cancellation handler.
     */
    public void cancelCompletedResult(Object state, Throwable cause) {}
    public void handleFatalException(Throwable exception, Throwable cause) {}
}
