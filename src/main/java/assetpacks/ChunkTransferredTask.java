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
	public final ChunkSupplier service;
	public final int sessionId;

	public ChunkTransferredTask(ChunkSupplier service, TaskCompletionSource completionSource, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskCompletionSource callback) {
		super(completionSource);
		this.service = service;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.sliceId = sliceId;
		this.chunkNumber = chunkNumber;
		this.callback = callback;
	}

	@Override
	public final void execute() {
		ChunkSupplier chunkSupplier = this.service;
		try {
			IService remote = (IService) chunkSupplier.serviceLazy.value;
			String packName = chunkSupplier.packName;
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", this.sessionId);
			bundle.putString("module_name", this.moduleName);
			bundle.putString("slice_id", this.sliceId);
			bundle.putInt("chunk_number", this.chunkNumber);
			remote.notifyChunkTransferred(packName, bundle, ChunkSupplier.createCallback(), new ChunkCallback(chunkSupplier, this.callback));
		} catch (RemoteException e) {
			ChunkSupplier.LOG.c(e, "notifyChunkTransferred");
		}
	}
}
