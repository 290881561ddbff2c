// Stand-in for a Play asset delivery internal (thread factory of its executor).
package assetpacks;

public class ExecutorThreadFactory implements java.util.concurrent.ThreadFactory {
    public static final ExecutorThreadFactory INSTANCE = new ExecutorThreadFactory();
    public Thread newThread(Runnable runnable) { return new Thread(runnable); }
}
