/*
 * Lazily yields the upper bound marker of the first ClassifierType in a list. Both classId
 * branches make the same call.
 */
package core.codec;

import kotlin.jvm.functions.Function0;
import reflect.ClassifierType;

import java.util.List;

public final class ListInvoker implements Function0 {
    public final int classId;
    public final List list;

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // The list must be non-empty and its first item must be a ClassifierType, or the
                // get call or the cast throws.
                return ((ClassifierType) this.list.get(0)).getUpperBoundMarker();
            default:
                return ((ClassifierType) this.list.get(0)).getUpperBoundMarker();
        }
    }

    public ListInvoker(int i, List list) {
        this.classId = i;
        this.list = list;
    }
}
