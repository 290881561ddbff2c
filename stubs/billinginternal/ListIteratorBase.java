// Stand-in for the Play billing client's shaded unmodifiable list iterator.
package billinginternal;

public class ListIteratorBase {
}
