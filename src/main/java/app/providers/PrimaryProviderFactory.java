package app.providers;

import com.google.android.gms.internal.ads.s1_2;

import cache.PageCache;

import inject.Provider;

import supplier.Supplier;

public final class PrimaryProviderFactory implements Supplier {
    public final ProviderBundle bundle;

    public PrimaryProviderFactory(ProviderBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Object get() {
        Provider<PageCache> primaryProvider = bundle.primaryProvider;
        s1_2.b(primaryProvider);
        return primaryProvider;
    }
}
