// Stand-in for a Play asset delivery internal (chunk-transferred callback).
package assetpacks;

public class ChunkCallback {
    public ChunkCallback(AssetModuleServiceClient client, tasks.TaskCompletionSource taskSource) {}
}
