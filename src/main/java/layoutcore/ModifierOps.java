package layoutcore;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/** Modifier operations in the form the hand-compiled screens call them. */
public final class ModifierOps {
    private ModifierOps() {
    }

    /** [modifier] followed by the modifier that [factory] (Modifier, Composer, changed) composes. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Modifier composed(Modifier modifier, Object factory) {
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), (Function3) factory);
    }
}
