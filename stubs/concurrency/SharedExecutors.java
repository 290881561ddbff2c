// Stand-in for a library's shared executors holder.
package concurrency;

public class SharedExecutors { public static java.util.concurrent.ExecutorService DEFAULT; }
