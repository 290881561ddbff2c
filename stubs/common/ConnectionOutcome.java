// Stand-in for the Play services ConnectionResult.
package common;

public class ConnectionOutcome {
    public int errorCode;
    public ConnectionOutcome(int code) {}
}
