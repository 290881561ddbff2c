// Stand-in for kotlinx.coroutines' Job.
package coroutines;

public interface Job {
    boolean isActive();
    java.util.concurrent.CancellationException getCancellationException();
    class Key { public static Key INSTANCE; }
}
