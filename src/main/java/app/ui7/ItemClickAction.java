/*
 * Zero-argument callback that hands a captured ChecksumHelper item to a selection listener and
 * then sets a shared Compose state to false; the branches are identical, so every variant behaves
 * the same.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui5.ChecksumHelper;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ItemClickAction implements Function0 {

    public final MutableState   state;
    public final ChecksumHelper               item;

    public final int variant;
    public final Function1     onSelect;

    public ItemClickAction(Function1 onSelect, ChecksumHelper item, MutableState state, int variant) {
        this.variant     = variant;
        this.onSelect    = onSelect;
        this.item        = item;
        this.state       = state;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0: {
                // The state is cleared only after onSelect returns; an exception from the listener
                // leaves it unchanged.
                onSelect.invoke(item);
                state.setValue(false);
                return Unit.INSTANCE;
            }
            default: {
                onSelect.invoke(item);
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
