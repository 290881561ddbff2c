// Stand-in for a Play asset delivery internal (AssetPackStorage).
package assetpacks;

public class AssetStorage {}
