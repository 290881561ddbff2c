// Stand-in for a Play asset delivery internal (extraction dispatcher).
package assetpacks;

public class AssetPackDispatcher {}
