// Stand-in for the Play services Tasks task implementation.
package taskimpl;

public class TaskState {
    public Object lock;
    public Exception exception;
}
