// Stand-in for the Play services Tasks Task.
package tasks;

public class Task {}
