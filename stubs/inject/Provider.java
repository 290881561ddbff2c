// Stand-in for the Mobile Ads SDK internal dagger Provider.
package inject;

public interface Provider<T> {}
