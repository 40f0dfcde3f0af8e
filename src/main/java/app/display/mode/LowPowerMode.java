/*
 * Supplies the low mode's foreground color, background color and gradient brush from the app
 * theme, through a shared INSTANCE. Each getter opens a replace group under its own fixed key,
 * reads the theme through the composer, and closes the group before returning. This keeps starts
 * and ends paired for every call.
 */
package app.display.mode;

import androidx.compose.runtime.Composer;
import theme.AppTheme;
import theme.GradientBrush;

public final class LowPowerMode extends PowerModeSetting {
    public static final LowPowerMode INSTANCE = new LowPowerMode();

    @Override
    public final long getForegroundColor(Composer composer) {
        composer.startReplaceGroup(-1494535692);
        long color = AppTheme.colors(composer).lowForeground();
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final long getBackgroundColor(Composer composer) {
        composer.startReplaceGroup(798553876);
        long color = AppTheme.colors(composer).lowBackground();
        composer.endReplaceGroup();
        return color;
    }

    @Override
    public final GradientBrush getShape(Composer composer) {
        composer.startReplaceGroup(378067566);
        GradientBrush brush = AppTheme.gradients(composer).lowGradient();
        composer.endReplaceGroup();
        return brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LowPowerMode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // All LowPowerMode objects compare equal, so one constant hash keeps hashCode consistent
        // with equals.
        return -1379462835;
    }

    @Override
    public final String toString() {
        return "Low";
    }
}
