// Stand-in for the Firebase transport SQLiteEventStore.
package eventstore;

public class MetricsStore {
    public void recordDroppedEvent(int count, droppedevents.DroppedEvent.Reason reason, String source) {}
    public interface Transform { Object apply(Object o); }
}
