// Stand-in for the Play services Tasks TaskCompletionSource.
package tasks;

public class TaskSource {
    public SettableTask task;
    /**
     * Does nothing here, unlike Play services, which completes the task.
     */
    public void setResult(Object r) {}
    public void setException(Exception e) {}
}
