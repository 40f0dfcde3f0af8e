/*
 * Resolves a color for the single DEFAULT option inside a Compose composition: the current theme's
 * primary color when dark is true and its secondary color otherwise, with the whole call and each
 * branch wrapped in their own replace groups.
 */
package app.hood.ui;


import theme.AppTheme;


import kotlin.enums.EnumEntriesKt;
import androidx.compose.runtime.Composer;
import kotlin.enums.EnumEntries;

public enum ColorSchemeOption {
    DEFAULT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public final long resolveColor(boolean dark, Composer $composer) {
        $composer.startReplaceGroup(1607007657);
        switch (this) {
            case DEFAULT:
                if (dark) {
                    $composer.startReplaceGroup(928529884);
                    long color = AppTheme.current($composer).primary();
                    $composer.endReplaceGroup();
                    // Closes the branch group first and then the outer group opened on entry, so
                    // the composer is left balanced on both return paths.
                    $composer.endReplaceGroup();
                    return color;
                } else {
                    $composer.startReplaceGroup(928530939);
                    long color = AppTheme.current($composer).secondary();
                    $composer.endReplaceGroup();
                    $composer.endReplaceGroup();
                    return color;
                }
            default:
                // Reached only by a constant that has no case above, which cannot happen while
                // DEFAULT is the only one.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
