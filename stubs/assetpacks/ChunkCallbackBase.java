// Stand-in for a Play asset delivery internal (service callback base).
package assetpacks;

public abstract class ChunkCallbackBase {
    public tasks.TaskSource taskSource;
    public ChunkCallbackBase(ChunkSupplier s, tasks.TaskSource t) {}
    public void onChunkReceived(android.os.Bundle b, android.os.Bundle extra) {}
}
