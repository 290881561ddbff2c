// Stand-in for a Play asset delivery internal (asset module service client).
package assetpacks;

public class ChunkSupplier {
    public static com.google.android.gms.internal.ads.mp1 LOG;
    public Service serviceLazy;
    public String packName;
    public static android.os.Bundle createCallback() { return null; }
    public static class Service { public Object value; }
}
