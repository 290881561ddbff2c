// Stand-in for a Play asset delivery internal (extraction dispatcher).
package oblanex;

public class AssetPackDispatcher {}
