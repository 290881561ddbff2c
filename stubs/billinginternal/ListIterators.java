// Stand-in for the Play billing client's shaded empty list iterator.
package billinginternal;

public final class ListIterators {
    public static final ListIteratorBase EMPTY = new ListIteratorBase();
}
