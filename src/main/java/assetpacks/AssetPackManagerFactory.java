/*
 * Builds a new AssetPackManager each time get is called. Storage and state are resolved at once.
 * The listener and executor providers are wrapped in DoubleCheck.lazy, so each is created on first
 * use and then reused by that manager. The request, file, extractor, verifier, state machine and
 * dispatcher providers are still called, but their results are discarded.
 */
package assetpacks;

import common.DoubleCheck;
import common.Factory;
import common.Lazy;
import common.Provider;

public final class AssetPackManagerFactory implements Provider {
	public final Provider storageProvider;
	public final Provider listenerProvider;
	public final Provider stateProvider;
	public final Provider requestProvider;
	public final Provider fileProvider;
	public final Provider extractorProvider;
	public final Provider verifierProvider;
	public final Provider executorProvider;
	public final Provider stateMachineProvider;
	public final Provider dispatcherProvider;

	public AssetPackManagerFactory(Provider storageProvider, Factory listenerProvider, Factory stateProvider, Provider requestProvider, Provider fileProvider, Provider extractorProvider, Provider verifierProvider, Provider executorProvider, Provider stateMachineProvider, Provider dispatcherProvider) {
		this.storageProvider = storageProvider;
		this.listenerProvider = listenerProvider;
		this.stateProvider = stateProvider;
		this.requestProvider = requestProvider;
		this.fileProvider = fileProvider;
		this.extractorProvider = extractorProvider;
		this.verifierProvider = verifierProvider;
		this.executorProvider = executorProvider;
		this.stateMachineProvider = stateMachineProvider;
		this.dispatcherProvider = dispatcherProvider;
	}

	@Override
	public final Object get() {
		AssetStorage storage = (AssetStorage) this.storageProvider.get();
		// Only the wrapper is made here, so building the listener waits until the manager first
		// asks for it.
		Lazy listenerLazy = DoubleCheck.lazy(this.listenerProvider);
		PackState state = (PackState) this.stateProvider.get();
		// These values are requested but never passed to the manager.
		this.requestProvider.get();
		this.fileProvider.get();
		this.extractorProvider.get();
		this.verifierProvider.get();
		Lazy executorLazy = DoubleCheck.lazy(this.executorProvider);
		this.stateMachineProvider.get();
		this.dispatcherProvider.get();
		return new AssetPackManager(storage, listenerLazy, state, executorLazy);
	}
}
