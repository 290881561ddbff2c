/*
 * Remote task that tells the asset module service a module of a session is complete. The request
 * bundle holds only session id and module name. The session, module and chunk number also go to
 * the ModuleCallback that receives the reply.
 */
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
	public final AssetModuleServiceClient client;
	public final int sessionId;

	public ModuleCompletedTask(AssetModuleServiceClient client, TaskCompletionSource completionSource, int sessionId, String moduleName, TaskCompletionSource callback, int chunkNumber) {
		super(completionSource);
		this.client = client;
		this.sessionId = sessionId;
		this.moduleName = moduleName;
		this.callback = callback;
		this.chunkNumber = chunkNumber;
	}

	@Override
	public final void execute() {
		try {
			AssetModuleServiceClient serviceClient = this.client;
			IService remote = (IService) serviceClient.serviceLazy.value;
			Bundle bundle = new Bundle();
			bundle.putInt("session_id", this.sessionId);
			bundle.putString("module_name", this.moduleName);
			// The chunk number is not sent to the service; only the callback receives it.
			remote.notifyModuleCompleted(serviceClient.packName, bundle, AssetModuleServiceClient.createOptionsBundle(), new ModuleCallback(this.client, this.callback, this.sessionId, this.moduleName, this.chunkNumber));
		} catch (RemoteException e) {
			AssetModuleServiceClient.LOG.c(e, "notifyModuleCompleted");
		}
	}
}
