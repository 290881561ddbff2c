// Stand-in for Play Core's remote task.
package common;

public abstract class RemoteTask {
    public RemoteTask(tasks.TaskCompletionSource s) {}
    public abstract void execute();
}
