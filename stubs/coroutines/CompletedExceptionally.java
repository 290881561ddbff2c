// Stand-in for kotlinx.coroutines' CompletedExceptionally.
package coroutines;

public class CompletedExceptionally {
    public CompletedExceptionally(Throwable cause, boolean handled) {}
}
