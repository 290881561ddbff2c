// Stand-in for Play Core's internal dagger Provider.
package common;

public interface Provider { Object get(); }
