/*
 * Holds the settings, storage, page cache provider and session provider in final public fields set
 * once by the constructor. Factories such as PageCacheProviderFactory read one shared dependency
 * from this single object.
 */
package app.providers;

import session.Session;

import cache.PageCache;

import settings.Settings;

import storage.Storage;

import inject.Provider;

public final class ProviderBundle {
    public final Settings settings;
    public final Storage storage;
    public final Provider<PageCache> pageCacheProvider;
    public final Provider<Session> sessionProvider;

    public ProviderBundle(Settings settings, Storage storage, Provider<PageCache> pageCacheProvider, Provider<Session> sessionProvider) {
        this.settings = settings;
        this.storage = storage;
        this.pageCacheProvider = pageCacheProvider;
        this.sessionProvider = sessionProvider;
    }
}
