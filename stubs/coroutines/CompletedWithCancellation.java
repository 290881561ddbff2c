// Stand-in for kotlinx.coroutines' CompletedWithCancellation.
package coroutines;

public class CompletedWithCancellation {
    /**
     * Both arguments are dropped; kotlinx.coroutines keeps them as fields.
     */
    public CompletedWithCancellation(Object result, kotlin.jvm.functions.Function1 onCancellation) {}
}
