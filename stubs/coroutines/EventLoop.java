// Stand-in for kotlinx.coroutines' EventLoop.
package coroutines;

public class EventLoop {
    public long useCount;
    /**
     * Task is dropped, not queued.
     */
    public void dispatchUnconfined(Runnable task) {}
    public void incrementUseCount(boolean unconfined) {}
    public void decrementUseCount() {}
    public boolean processUnconfinedEvent() { return false; }
}
