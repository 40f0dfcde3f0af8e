package app.listitem;

import color.Color2;
import care.scheduler.Dimens;

public final class AccentIcon extends BaseIcon {
    public static final AccentIcon accentIcon;

    static {
        Dimens dimens = Dimens.INSTANCE;
        // No tint is given, so painter falls back to the theme accent colour for this type.
        accentIcon = new AccentIcon(2131165754, null);
    }

    public AccentIcon(int i, Color2 color2) {
        super(i, color2);
    }
}
