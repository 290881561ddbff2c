// Stand-in for the Play services Tasks Continuation.
package tasks;

public interface TaskCallback { Object onTaskDone(PendingTask t); }
