// Stand-in for a library's internal dagger Provider.
package di;

public interface Provider { Object get(); }
