// Stand-in for the Play billing client's shaded empty immutable list.
package billinginternal;

import java.util.Collections;
import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = Collections.emptyList();
}
