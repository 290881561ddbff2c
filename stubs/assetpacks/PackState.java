// Stand-in for a Play asset delivery internal (pack state holder).
package assetpacks;

public class PackState {
    public Object pending;
    public boolean active;
    public void notifyStateChanged() {}
}
