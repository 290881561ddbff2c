// Stand-in for the Kotlin platform-implementations delegate type.
package delegate;

public interface Delegate {}
