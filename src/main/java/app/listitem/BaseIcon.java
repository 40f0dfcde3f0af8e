/*
 * Stores an icon resource id and an optional tint, and turns them into a blend-mode color filter
 * during composition. painter chooses the color in this order: the fixed tint if one is set, then
 * the theme accent color for AccentIcon instances, then the theme icon color. It passes that color
 * with the same mode argument 5 to ColorFilters.
 */
package app.listitem;

import androidx.compose.ui.graphics.Color;
import adapters.ColorFilters;
import androidx.compose.ui.graphics.BlendModeColorFilter;
import adapters.ComposeBridge;
import androidx.compose.runtime.Composer;
import screens2.IconBase;
import theme.AppTheme;

public class BaseIcon extends IconBase {
    public final int iconRes;
    public final Color tint;

    public BaseIcon(int i, Color color2) {
        this.iconRes = i;
        this.tint = color2;
    }

    public final BlendModeColorFilter painter(Composer composer) {
        BlendModeColorFilter tintPainter = null;
        // The outer group opened here is closed just before returning. Each branch opens and
        // closes its own group with a distinct key, so Compose can tell the branches apart across
        // recompositions.
        composer.startReplaceGroup(1900638000);
        Color color2 = this.tint;
        if (color2 != null) {
            composer.startReplaceGroup(737525939);
            composer.endReplaceGroup();
            tintPainter = ColorFilters.blendModeColorFilter(
                ComposeBridge.unboxColor(color2),
                5,
                ColorFilters.actualTintColorFilter(ComposeBridge.unboxColor(color2), 5)
            );
        } else {
            // This instanceof check, not an override, selects the accent color. Any untinted
            // subclass other than AccentIcon falls through to the icon color.
            if (this instanceof AccentIcon) {
                composer.startReplaceGroup(737528419);
                long l = AppTheme.colors(composer).accentColor();
                composer.endReplaceGroup();
                tintPainter = ColorFilters.blendModeColorFilter(
                    l,
                    5,
                    ColorFilters.actualTintColorFilter(l, 5)
                );
            } else {
                composer.startReplaceGroup(737530112);
                long l2 = AppTheme.colors(composer).iconColor();
                composer.endReplaceGroup();
                tintPainter = ColorFilters.blendModeColorFilter(
                    l2,
                    5,
                    ColorFilters.actualTintColorFilter(l2, 5)
                );
            }
        }
        composer.endReplaceGroup();
        return tintPainter;
    }
}
