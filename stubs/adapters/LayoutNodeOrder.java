// Thin adapter, not app code: hands on to Jetpack Compose UI's own drawing order of layout nodes
// (LayoutNode.ZComparator: z-index, then place order), whose compiled name Kotlin outside the
// library cannot reach (app/codec/SortComparator kind 6 is its body written out).
package adapters;

import androidx.compose.ui.node.LayoutNode;

public final class LayoutNodeOrder {
    private LayoutNodeOrder() {
    }

    public static int compareZ(Object a, Object b) {
        return LayoutNode.Companion.getZComparator$ui_release().compare((LayoutNode) a, (LayoutNode) b);
    }
}
