package app.node;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** A layout node's modifier, materialized against the composer's locals (ComposedModifierKt.materializeModifier). */
public final class ColumnScope {
    private ColumnScope() {
    }

    public static Modifier d(Modifier modifier, Composer composer) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
