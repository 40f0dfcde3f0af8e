/*
 * Stores an icon resource id and an optional tint color as a list item part.
 */
package app.listitem;

import androidx.compose.ui.graphics.Color;
import screens2.ListItemPart;

public class ResourceIcon extends ListItemPart {
    public final int iconRes;
    public final Color tint;

    public ResourceIcon(int i, Color color2) {
        this.iconRes = i;
        this.tint = color2;
    }
}
