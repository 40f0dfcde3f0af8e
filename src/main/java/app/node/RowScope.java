package app.node;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

/** The row scope (Compose foundation's RowScopeInstance); a(modifier, weight, fill) is its weight modifier. */
public final class RowScope {
    public static final RowScope a = new RowScope();

    private RowScope() {
    }

    public Modifier a(Modifier modifier, float weight, boolean fill) {
        return RowScopeInstance.INSTANCE.weight(modifier, weight, fill);
    }
}
