// Stand-in for a Play asset delivery internal (service callback base).
package assetpacks;

public abstract class ChunkCallbackBase {
    public tasks.TaskSource taskSource;
    public ChunkCallbackBase(AssetModuleServiceClient client, tasks.TaskSource taskSource) {}
    public void onChunkReceived(android.os.Bundle bundle, android.os.Bundle extra) {}
}
