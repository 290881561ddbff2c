// Stand-in for kotlinx.coroutines' CoroutineContextKt.
package coroutines;

public class CoroutineContextKt {
    public static UndispatchedCoroutine updateUndispatchedCompletion(continuations.Continuation c, continuations.CoroutineContext ctx, Object old) { return null; }
}
