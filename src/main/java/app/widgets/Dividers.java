package app.widgets;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.divider.DividerOrientation;

/**
 * The divider composable in the compiled form that hand-written Compose code calls:
 * {@code divider(modifier, orientation, weight, color, composer, changed, default)}, where bit i
 * of {@code default} (1 modifier, 2 orientation, 4 weight, 8 color) asks for that parameter's
 * default (no modifier, horizontal, thin line, the theme's divider colour). The weight is a
 * DividerThickness or a DividerSize. It draws {@link DividerBridge#dividerLine}.
 */
public final class Dividers {
    private Dividers() {
    }

    public static void divider(Modifier modifier, DividerOrientation orientation, Object weight, long color,
                               Composer composer, int changed, int defaults) {
        Modifier m = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        DividerOrientation o = (defaults & 2) != 0 || orientation == null ? DividerOrientation.Horizontal : orientation;
        Object w = (defaults & 4) != 0 ? null : weight;
        boolean colorSet = (defaults & 8) == 0;
        // The change bits of a defaulted parameter say nothing about the value used: clear them.
        int passed = changed;
        for (int i = 0; i < 4; i++) {
            if ((defaults & (1 << i)) != 0) {
                passed &= ~(0b111 << (1 + 3 * i));
            }
        }
        DividerBridge.dividerLine(m, o, w, color, colorSet, composer, passed & 0b1111111111111);
    }

    /** The same divider under its capitalised name. */
    public static void Divider(Modifier modifier, DividerOrientation orientation, Object weight, long color,
                               Composer composer, int changed, int defaults) {
        divider(modifier, orientation, weight, color, composer, changed, defaults);
    }
}
