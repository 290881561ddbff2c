// Stand-in for the ArraySet the Play services client bundles.
package collection;

public class SmallSet<E> extends java.util.HashSet<E> {}
