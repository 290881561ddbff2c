package assetpacks;

import android.os.Bundle;
import android.os.RemoteException;

import common.IService;
import common.RemoteTask;
import tasks.TaskCompletionSource;

public final class ModuleCompletedTask extends RemoteTask {
	public final TaskCompletionSource callback;
	public final int chunkNumber;
	public final String moduleName;
	public final ChunkSupplier service;
	public final int sessionId;

	public ModuleCompletedTask(ChunkSupplier service, TaskCompletionSource completionSource, int sessionId, String moduleName, TaskCompletionSource callback, int chunkNumber) {
		super(completionSource);
		this.service = service;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.callback = callback;
		this.chunkNumber = chunkNumber;
	}

	@Override
	public final void execute() {
		try {
			ChunkSupplier chunkSupplier = this.service;
			IService remote = (IService) chunkSupplier.serviceLazy.value;
			String packName = chunkSupplier.packName;
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", this.sessionId);
			bundle.putString("module_name", this.moduleName);
			remote.notifyModuleCompleted(packName, bundle, ChunkSupplier.createCallback(), new ModuleCallback(this.service, this.callback, this.sessionId, this.moduleName, this.chunkNumber));
		} catch (RemoteException e) {
			ChunkSupplier.LOG.c(e, "notifyModuleCompleted");
		}
	}
}
