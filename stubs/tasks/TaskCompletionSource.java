// Stand-in for the Play Core tasks TaskCompletionSource.
package tasks;

public class TaskCompletionSource {}
