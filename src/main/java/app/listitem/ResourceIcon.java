package app.listitem;

import color.Color2;
import screens2.ListItemPart;

public class ResourceIcon extends ListItemPart {
    public final int iconRes;
    public final Color2 tint;

    /**
     * A null tint means the caller chooses the colour.
     */
    public ResourceIcon(int i, Color2 color2) {
        this.iconRes = i;
        this.tint = color2;
    }
}
