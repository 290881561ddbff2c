/*
 * Exposes the page cache provider stored in a ProviderBundle through the Supplier interface. get
 * returns the Provider object itself, not a PageCache built from it.
 */
package app.providers;

import com.google.android.gms.internal.ads.s1_2;

import cache.PageCache;

import inject.Provider;

import supplier.Supplier;

public final class PageCacheProviderFactory implements Supplier {
    public final ProviderBundle bundle;

    public PageCacheProviderFactory(ProviderBundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final Object get() {
        Provider<PageCache> pageCacheProvider = bundle.pageCacheProvider;
        s1_2.b(pageCacheProvider);
        return pageCacheProvider;
    }
}
