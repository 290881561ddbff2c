/*
 * Completes a pending chunk request with the file descriptor from the reply bundle, after the base
 * class has handled the reply.
 */
package assetpacks;

import android.os.Bundle;
import android.os.ParcelFileDescriptor;

public final class ChunkFileDescriptorCallback extends ChunkCallbackBase {

  public ChunkFileDescriptorCallback(AssetModuleServiceClient client, tasks.TaskSource taskSource) {
    super(client, taskSource);
  }

  @Override
  public final void onChunkReceived(Bundle bundle, Bundle extraParams) {
    super.onChunkReceived(bundle, extraParams);
    ParcelFileDescriptor chunkFd = bundle.getParcelable("chunk_file_descriptor");

    // Completes the task with the descriptor unless it has already completed.
    tasks.SettableTask task = taskSource.task;
    // The lock makes completion one-shot: a later reply finds complete set and returns without
    // changing the result.
    synchronized (task.lock) {
      if (task.complete) {
        return;
      }
      task.complete = true;
      task.result = chunkFd;
    }
    // The listeners are flushed after the lock is released, so they run without holding it.
    task.listeners.flush(task);
  }
}
