package assetpacks;

public final class ChunkStatusCallback extends ChunkCallbackBase {

  public ChunkStatusCallback(ChunkSupplier supplier, tasks.TaskSource fetchCallback) {
    super(supplier, fetchCallback);
  }
}
