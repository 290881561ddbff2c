// Stand-in for a Play asset delivery internal (pack state holder).
package oblanex;

public class PackState {
    public Object pending;
    public boolean active;
    public void notifyStateChanged() {}
}
