// Stand-in for a Mobile Ads SDK internal type held by its DI provider bundle.
package cache;

public interface PageCache {}
