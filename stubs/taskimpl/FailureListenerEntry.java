// Stand-in for the Play services Tasks failure-listener completion.
package taskimpl;

public class FailureListenerEntry {
    public Object lock;
    public com.google.android.gms.tasks.OnFailureListener listener;
}
