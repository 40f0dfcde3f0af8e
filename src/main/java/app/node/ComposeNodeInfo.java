package app.node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The layout node's factory and setters (Compose UI's ComposeUiNode.Companion) under the short
 * names that hand-compiled layout code uses: b builds a node, g sets its measure policy, f its
 * composition locals, j its composite key hash and d its modifier.
 */
public final class ComposeNodeInfo {
    private ComposeNodeInfo() {
    }

    // Typed by Object: ComposeUiNode is internal to Compose UI, so Kotlin callers may not name it.
    public static final Function0<Object> b = cast0(ComposeUiNode.Companion.getConstructor());
    public static final Function2<Object, Object, Unit> g = cast(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final Function2<Object, Object, Unit> f = cast(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final Function2<Object, Object, Unit> j = cast(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final Function2<Object, Object, Unit> d = cast(ComposeUiNode.Companion.getSetModifier());

    @SuppressWarnings("unchecked")
    private static Function0<Object> cast0(Function0<?> factory) {
        return (Function0<Object>) factory;
    }

    @SuppressWarnings("unchecked")
    private static Function2<Object, Object, Unit> cast(Function2<?, ?, Unit> setter) {
        return (Function2<Object, Object, Unit>) (Function2<?, ?, ?>) setter;
    }
}
