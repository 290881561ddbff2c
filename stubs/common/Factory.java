// Stand-in for Play Core's internal dagger Factory.
package common;

public interface Factory extends Provider {}
