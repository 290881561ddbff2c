// Stand-in for Play Core's internal dagger Lazy.
package common;

public interface Lazy { Object get(); }
