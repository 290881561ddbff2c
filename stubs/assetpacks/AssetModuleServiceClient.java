// Stand-in for a Play asset delivery internal (asset module service client).
package assetpacks;

public class AssetModuleServiceClient {
    public static com.google.android.gms.internal.ads.mp1 LOG;
    public LazyService serviceLazy;
    public String packName;
    public static android.os.Bundle createOptionsBundle() { return null; }
    public static class LazyService { public Object value; }
}
