/*
 * Supplies the high mode's foreground color, background color and gradient brush from the app
 * theme, through a shared INSTANCE that is also reachable as a. Each getter opens a replace group
 * under its own fixed key, reads the theme through the composer, and closes the group before
 * returning. Because of this, every start is matched by an end even when the caller reads only one
 * value.
 */
package app.display.mode;

import androidx.compose.runtime.Composer;
import theme.AppTheme;
import theme.GradientBrush;

public final class HighPowerMode extends PowerModeSetting {
    public static final HighPowerMode INSTANCE = new HighPowerMode();
    /** The instance under the short name that hand-compiled screens read. */
    public static final HighPowerMode a = INSTANCE;

    @Override
    public final long getForegroundColor(Composer composer) {
        composer.startReplaceGroup(1155610456);
        long color = AppTheme.colors(composer).highForeground();
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long getBackgroundColor(Composer composer) {
        composer.startReplaceGroup(-773056968);
        long color = AppTheme.colors(composer).highBackground();
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final GradientBrush getShape(Composer composer) {
        composer.startReplaceGroup(-923230690);
        GradientBrush brush = AppTheme.gradients(composer).highGradient();
        composer.endReplaceGroup();
        return brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HighPowerMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Every HighPowerMode is equal to every other, so one constant hash keeps hashCode
        // consistent with equals.
        return 186199753;
    }

    @Override
    public final String toString() {
        return "High";
    }
}
