// Stand-in for the Play services Tasks task implementation.
package tasks;

public class SettableTask extends Task {
    public Object lock;
    public boolean complete;
    public Object result;
    public Listeners listeners;
    public void addListener(Object l) {}
    public static class Listeners { public void flush(SettableTask t) {} }
}
