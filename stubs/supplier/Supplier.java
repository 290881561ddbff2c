// Stand-in for the Mobile Ads SDK internal dagger factory interface.
package supplier;

public interface Supplier { Object get(); }
