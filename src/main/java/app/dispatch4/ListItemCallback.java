/*
 * Click handler that passes the item at a fixed list index to a one-argument callback. The element
 * is read when the handler is invoked, not when it is built, so later list changes are seen. An
 * index outside the list throws IndexOutOfBoundsException, and both kinds behave the same.
 */
package app.dispatch4;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListItemCallback implements Function0 {
    public final int index;
    public final int kind;
    public final Function1 action;
    public final List items;

    public ListItemCallback(int i, int i2, Function1 function1, List list) {
        this.kind = i2;
        this.action = function1;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.action.invoke(this.items.get(this.index));
                return Unit.INSTANCE;
            default:
                this.action.invoke(this.items.get(this.index));
                return Unit.INSTANCE;
        }
    }
}
