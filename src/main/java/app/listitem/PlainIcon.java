/*
 * Holds one shared untinted instance. It extends ResourceIcon, not BaseIcon, so BaseIcon.painter
 * does not apply to it.
 */
package app.listitem;

import androidx.compose.ui.graphics.Color;
import app.layout.Dimens;

public final class PlainIcon extends ResourceIcon {
    public static final PlainIcon plainIcon;

    static {
        Dimens dimens = Dimens.INSTANCE;
        plainIcon = new PlainIcon(2131165977, null);
    }

    public PlainIcon(int i, Color color2) {
        super(i, color2);
    }
}
