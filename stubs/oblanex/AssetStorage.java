// Stand-in for a Play asset delivery internal (AssetPackStorage).
package oblanex;

public class AssetStorage {}
