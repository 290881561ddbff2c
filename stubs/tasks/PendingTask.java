// Stand-in for the Play services Tasks Task passed to continuations.
package tasks;

public class PendingTask {}
