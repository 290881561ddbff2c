/*
 * Passes the client and task source to ChunkCallbackBase and adds no behavior.
 */
package assetpacks;

public final class ChunkStatusCallback extends ChunkCallbackBase {

  public ChunkStatusCallback(AssetModuleServiceClient client, tasks.TaskSource taskSource) {
    super(client, taskSource);
  }
}
