/*
 * Holds one shared info icon instance with no fixed tint, so BaseIcon.painter tints it with the
 * theme icon color.
 */
package app.listitem;

import androidx.compose.ui.graphics.Color;
import app.layout.Dimens;

public final class InfoIcon extends BaseIcon {
    public static final InfoIcon infoIcon;

    static {
        Dimens dimens = Dimens.INSTANCE;
        infoIcon = new InfoIcon(2131165991, null);
    }

    public InfoIcon(int i, Color color2) {
        super(i, color2);
    }
}
