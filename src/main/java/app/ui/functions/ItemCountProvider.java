/*
 * Zero-argument function whose result depends on the selector passed at construction. Selector 0
 * returns the list size boxed as an Integer. Any other value returns the upper bound marker of the
 * list's first element, cast to ClassifierType.
 */
package app.ui.functions;

import kotlin.jvm.functions.Function0;

import reflect.ClassifierType;

import java.util.ArrayList;

public final class ItemCountProvider implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ ArrayList $items;

    public /* synthetic */ ItemCountProvider(int i, ArrayList arrayList) {
        this.$r8$classId = i;
        this.$items = arrayList;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return Integer.valueOf(this.$items.size());
            default:
                // This branch needs a non-empty list whose first element is a ClassifierType;
                // otherwise get(0) or the cast throws.
                return ((ClassifierType) this.$items.get(0)).getUpperBoundMarker();
        }
    }
}
