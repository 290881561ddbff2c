package app.providers;

import session.Session;

import cache.PageCache;

import settings.Settings;

import storage.Storage;

import inject.Provider;

public final class ProviderBundle {
    public final Settings settings;
    public final Storage storage;
    public final Provider<PageCache> primaryProvider;
    public final Provider<Session> secondaryProvider;

    public ProviderBundle(Settings settings, Storage storage, Provider<PageCache> primaryProvider, Provider<Session> secondaryProvider) {
        this.settings = settings;
        this.storage = storage;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
    }
}
