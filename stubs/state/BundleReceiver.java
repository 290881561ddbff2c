// Stand-in for a Firebase analytics bundle receiver.
package state;

public interface BundleReceiver { void receive(android.os.Bundle b); }
