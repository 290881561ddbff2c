package assetpacks;

public final class CompositeFactory implements di.Provider {
    public final di.Provider primaryProvider;
    public final di.Provider firstConverter;
    public final di.Provider secondConverter;
    public final di.Provider thirdSupplier;
    public final di.Provider fourthSupplier;

    public CompositeFactory(final di.Provider primaryProvider, final di.Factory firstConverter, final di.Factory secondConverter, final di.Provider thirdSupplier, final di.Provider fourthSupplier) {
        this.primaryProvider = primaryProvider;
        this.firstConverter = firstConverter;
        this.secondConverter = secondConverter;
        this.thirdSupplier = thirdSupplier;
        this.fourthSupplier = fourthSupplier;
    }

    @Override
    public final Object get() {
        final Object primary = this.primaryProvider.get();
        final di.Lazy first = di.Lazies.lazy(this.firstConverter);
        final di.Lazy second = di.Lazies.lazy(this.secondConverter);
        final Object third = this.thirdSupplier.get();
        final Object fourth = this.fourthSupplier.get();
        return new CompositeService((CoreService) primary, first, second, (AuxiliaryService) third, (SupportService) fourth);
    }
}
