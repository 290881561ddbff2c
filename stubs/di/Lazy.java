// Stand-in for a library's internal dagger Lazy.
package di;

public interface Lazy {}
