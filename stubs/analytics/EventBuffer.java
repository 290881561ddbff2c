// Stand-in for the Firebase analytics-connector event buffer.
package analytics;

public class EventBuffer {
    public Receiver receiver;
    public interface Receiver { void deliver(android.os.Bundle b); }
}
