// Stand-in for kotlinx.coroutines' CoroutineContextKt.
package coroutines;

public class CoroutineContextKt {
    /**
     * Always null here; kotlinx.coroutines returns the undispatched coroutine found in the chain.
     */
    public static UndispatchedCoroutine updateUndispatchedCompletion(continuations.Continuation continuation, continuations.CoroutineContext context, Object oldValue) { return null; }
}
