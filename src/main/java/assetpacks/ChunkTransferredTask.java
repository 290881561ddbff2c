/*
 * Remote task that tells the asset module service one chunk of a slice has been transferred. The
 * request bundle carries session, module, slice and chunk number, sent under the client's pack
 * name with the shared options bundle. The service's reply goes to a ChunkCallback holding the
 * client and the caller's completion source.
 */
package assetpacks;

import android.os.Bundle;
import android.os.RemoteException;

import common.IService;
import common.RemoteTask;
import tasks.TaskCompletionSource;

public final class ChunkTransferredTask extends RemoteTask {
	public final TaskCompletionSource callback;
	public final int chunkNumber;
	public final String moduleName;
	public final String sliceId;
	public final AssetModuleServiceClient client;
	public final int sessionId;

	public ChunkTransferredTask(AssetModuleServiceClient client, TaskCompletionSource completionSource, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource callback) {
		super(completionSource);
		this.client = client;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.sliceId = sliceId;
		this.chunkNumber = chunkNumber;
		this.callback = callback;
	}

	@Override
	public final void execute() {
		AssetModuleServiceClient serviceClient = this.client;
		try {
			// The service binding is read straight from the lazy holder's value field.
			IService remote = (IService) serviceClient.serviceLazy.value;
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", this.sessionId);
			bundle.putString("module_name", this.moduleName);
			bundle.putString("slice_id", this.sliceId);
			bundle.putInt("chunk_number", this.chunkNumber);
			remote.notifyChunkTransferred(serviceClient.packName, bundle, AssetModuleServiceClient.createOptionsBundle(), new ChunkCallback(serviceClient, this.callback));
		} catch (RemoteException e) {
			AssetModuleServiceClient.LOG.c(e, "notifyChunkTransferred");
		}
	}
}
