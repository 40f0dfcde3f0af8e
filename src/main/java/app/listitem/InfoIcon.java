package app.listitem;

import color.Color2;
import care.scheduler.Dimens;

public final class InfoIcon extends BaseIcon {
    public static final InfoIcon infoIcon;

    static {
        Dimens dimens = Dimens.INSTANCE;
        // Untinted, so painter uses the theme icon colour.
        infoIcon = new InfoIcon(2131165991, null);
    }

    public InfoIcon(int i, Color2 color2) {
        super(i, color2);
    }
}
