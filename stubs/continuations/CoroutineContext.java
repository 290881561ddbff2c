// Stand-in for Kotlin's CoroutineContext.
package continuations;

public interface CoroutineContext { <E> E get(Object key); }
