// Stand-in for the Firebase transport LogEventDropped.
package droppedevents;

public class DroppedEvent {
    public enum Reason { MAX_RETRIES_REACHED }
}
