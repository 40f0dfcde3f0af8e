/*
 * Resolves a color for each variant inside a Compose replace group. LIGHT and DARK pass fixed long
 * constants through colorOrDefault, and OUTLINED reads the outline color of the current app theme.
 */
package ui.button;

import app.ui11.ComposeUiKt;
import kotlin.NoWhenBranchMatchedException;
import theme.AppTheme;
import kotlin.enums.EnumEntries;
import androidx.compose.runtime.Composer;
import kotlin.enums.EnumEntriesKt;

public enum ThemeVariant {
    LIGHT,      // ordinal 0
    OUTLINED,   // ordinal 1
    DARK;       // ordinal 2

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    /** Resolve the theme-appropriate color for this variant. */
    public final long color(Composer $composer) {
        $composer.startReplaceGroup(1691284728);

        long color;
        if (this == LIGHT) {
            color = ComposeUiKt.colorOrDefault(4280229663L);
        } else if (this == DARK) {
            color = ComposeUiKt.colorOrDefault(4293125091L);
        } else if (this == OUTLINED) {
            color = AppTheme.colors($composer).outline();
        } else {
            // Unreachable for the three declared constants; it keeps the branch chain exhaustive.
            throw new NoWhenBranchMatchedException();
        }

        // Ends the group opened above on every returning path, so the composer's groups stay
        // balanced.
        $composer.endReplaceGroup();
        return color;
    }
}
