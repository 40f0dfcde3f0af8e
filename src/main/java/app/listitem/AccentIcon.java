/*
 * Holds one shared accent icon instance with no fixed tint, so BaseIcon.painter tints it with the
 * theme accent color.
 */
package app.listitem;

import androidx.compose.ui.graphics.Color;
import app.layout.Dimens;

public final class AccentIcon extends BaseIcon {
    public static final AccentIcon accentIcon;

    static {
        Dimens dimens = Dimens.INSTANCE;
        accentIcon = new AccentIcon(2131165754, null);
    }

    public AccentIcon(int i, Color color2) {
        super(i, color2);
    }
}
