/*
 * Keeps the asset pack storage, the shared pack state, and a listener and an executor that are
 * created lazily. setActive records the new active flag in the shared state under its lock and
 * notifies of the change. When activating while the state has no pending value, it hands a task
 * built from this manager to the executor.
 */
package assetpacks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.mp1;
import com.google.android.gms.internal.ads.r11;

import common.Lazy;

import java.util.concurrent.Executor;

public final class AssetPackManager {
	public static final mp1 LOG = new mp1("AssetPackManager");
	public final AssetStorage storage;
	public final Lazy listenerProvider;
	public final PackState state;
	public final Lazy executorProvider;

	public AssetPackManager(AssetStorage storage, Lazy listenerProvider, PackState state, Lazy executorProvider) {
		new Handler(Looper.getMainLooper());
		this.storage = storage;
		this.listenerProvider = listenerProvider;
		this.state = state;
		this.executorProvider = executorProvider;
	}

	public final void setActive(boolean active) {
		boolean wasPending;
		PackState packState = this.state;
		synchronized (packState) {
			// The pending check is made under its own lock before the flag changes. A task is
			// queued only for a switch to active with nothing pending.
			wasPending = packState.pending != null;
		}
		packState = this.state;
		synchronized (packState) {
			packState.active = active;
			packState.notifyStateChanged();
		}
		if (active && !wasPending) {
			((Executor) this.executorProvider.get()).execute(new r11(2, this));
		}
	}
}
