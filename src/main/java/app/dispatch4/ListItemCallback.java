package app.dispatch4;

import java.util.List;

public final class ListItemCallback implements DA.a_2 {
    public final int index;
    public final int kind;
    public final DA.k_2 action;
    public final List items;

    /**
     * The item is looked up by index only when invoke runs, so the list must still hold that index
     * then; otherwise get throws IndexOutOfBoundsException.
     */
    public ListItemCallback(int i, int i2, DA.k_2 function1, List list) {
        this.kind = i2;
        this.action = function1;
        this.items = list;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Both branches behave identically: they pass the item at index to the action.
        switch (this.kind) {
            case 0:
                this.action.invoke(this.items.get(this.index));
                return pA.C_2.a;
            default:
                this.action.invoke(this.items.get(this.index));
                return pA.C_2.a;
        }
    }
}
