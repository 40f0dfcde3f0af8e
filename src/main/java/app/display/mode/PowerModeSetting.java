/*
 * Base for power modes. Subclasses return background and foreground colors and a gradient brush,
 * each read through a Composer.
 */
package app.display.mode;

import androidx.compose.runtime.Composer;
import theme.GradientBrush;

public abstract class PowerModeSetting {
    public abstract long getBackgroundColor(Composer composer);

    public abstract long getForegroundColor(Composer composer);

    public abstract GradientBrush getShape(Composer composer);
}
