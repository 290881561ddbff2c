// Stand-in for a Mobile Ads SDK internal type held by its DI provider bundle.
package storage;

public interface Storage {}
