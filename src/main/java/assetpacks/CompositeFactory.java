/*
 * Builds a new CompositeService on every get() call. The core, auxiliary and support services are
 * fetched from their providers at that moment. The two factories are not called here; they are
 * wrapped with di.Lazies.lazy and passed to the service as lazies.
 */
package assetpacks;

public final class CompositeFactory implements di.Provider {
    public final di.Provider coreServiceProvider;
    public final di.Provider firstFactory;
    public final di.Provider secondFactory;
    public final di.Provider auxiliaryServiceProvider;
    public final di.Provider supportServiceProvider;

    /**
     * The two lazy parts arrive as di.Factory but are stored in di.Provider fields, so the fields
     * still hold factories.
     */
    public CompositeFactory(final di.Provider coreServiceProvider, final di.Factory firstFactory, final di.Factory secondFactory, final di.Provider auxiliaryServiceProvider, final di.Provider supportServiceProvider) {
        this.coreServiceProvider = coreServiceProvider;
        this.firstFactory = firstFactory;
        this.secondFactory = secondFactory;
        this.auxiliaryServiceProvider = auxiliaryServiceProvider;
        this.supportServiceProvider = supportServiceProvider;
    }

    @Override
    public final Object get() {
        final Object coreService = this.coreServiceProvider.get();
        final di.Lazy first = di.Lazies.lazy(this.firstFactory);
        final di.Lazy second = di.Lazies.lazy(this.secondFactory);
        final Object auxiliaryService = this.auxiliaryServiceProvider.get();
        final Object supportService = this.supportServiceProvider.get();
        // The casts throw ClassCastException if a provider returns an object of another type.
        return new CompositeService((CoreService) coreService, first, second, (AuxiliaryService) auxiliaryService, (SupportService) supportService);
    }
}
