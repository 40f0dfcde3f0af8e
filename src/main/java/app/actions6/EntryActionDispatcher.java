package app.actions6;

import entries.ListEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The click of one list entry's row, chosen by kind (a merged lambda class).
 * Kind 27, the one that app.callbacks.ListItemsLambda builds, hands the entry to the list's action;
 * every kind does the same.
 */
public final class EntryActionDispatcher implements Function0<Unit> {
    public final int kind;
    public final Function1 action;
    public final ListEntry entry;

    public EntryActionDispatcher(int kind, Function1 action, ListEntry entry) {
        this.kind = kind;
        this.action = action;
        this.entry = entry;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Unit invoke() {
        this.action.invoke(this.entry);
        return Unit.INSTANCE;
    }
}
