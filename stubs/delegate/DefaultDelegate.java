// Stand-in for the Kotlin platform-implementations default delegate.
package delegate;

public class DefaultDelegate implements Delegate {}
