// Stand-in for a Play asset delivery internal (result with pack name and status).
package assetpacks;

public abstract class BaseResult {
    public BaseResult(String name, int code) {}
}
