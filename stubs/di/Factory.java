// Stand-in for a library's internal dagger Factory.
package di;

public interface Factory extends Provider {}
