package app.screens2;

import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.icons.IconSize;

/** The header icon in the compiled form that the hand-compiled consent screens call. */
public final class HeaderIcons {
    private HeaderIcons() {
    }

    /**
     * Draws [icon] (a drawable id) at the top of a page, tinted with [tint]. Bit 0 of [defaults]
     * leaves the icon out, bit 1 the modifier and bit 3 the tint (which then keeps the drawable's
     * own colours). Without an icon nothing is drawn.
     */
    public static void HeaderIcon(Object icon, Modifier modifier, IconSize size, long tint, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1795321577);
        Object drawable = (defaults & 1) != 0 ? null : icon;
        Modifier iconModifier = (defaults & 2) != 0 || modifier == null ? Modifier.Companion : modifier;
        // Color.Unspecified's packed value: the drawable's own colours.
        long iconTint = (defaults & 8) != 0 ? 16L : tint;
        if (drawable instanceof Integer) {
            ComposeBridge.Icon(ComposeBridge.painterResource((Integer) drawable, composer, 0), null, iconModifier, iconTint, composer, 0, 0);
        }
        composer.endReplaceGroup();
    }
}
