package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.listitem.ItemTitle;
import app.listitem.ListItemAccessory;
import app.listitem.ListItemControl;
import app.listitem.TrailingIcon;
import app.listitem.TrailingLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The list-item tile of ContentRendererKt.kt in its compiled form (with the Composer, the changed
 * flags and the default mask), for Kotlin files written in that form, which import this class
 * under the facade's name: Kotlin code cannot name a file facade, Java can (the Java callers call
 * ContentRendererKt itself). Each call hands on to ContentRendererKt.renderTile.
 */
public final class ContentRendererBridge {
    private ContentRendererBridge() {
    }

    /** One list-item tile (ContentRendererKt.renderTile). */
    public static void renderTile(Modifier modifier, boolean clickable, String overline, ItemTitle title,
            SupportingContent supportingContent, String trailingText, TrailingLabel trailingLabel,
            TrailingIcon trailingIcon, ListItemControl leadingControl, ListItemControl trailingControl,
            boolean showDivider, ListItemAccessory accessory, Function0<Unit> onClick,
            Composer composer, int changed, int changed1, int defaults) {
        ContentRendererKt.renderTile(modifier, clickable, overline, title, supportingContent, trailingText,
                trailingLabel, trailingIcon, leadingControl, trailingControl, showDivider, accessory, onClick,
                composer, changed, changed1, defaults);
    }

    /**
     * The same tile under the name the navigation screens call it by, with the same arguments in
     * the same order (ContentRendererKt.renderTile).
     */
    public static void renderRow(Modifier modifier, boolean clickable, String overline, ItemTitle title,
            SupportingContent supportingContent, String trailingText, TrailingLabel trailingLabel,
            TrailingIcon trailingIcon, ListItemControl leadingControl, ListItemControl trailingControl,
            boolean showDivider, ListItemAccessory accessory, Function0<Unit> onClick,
            Composer composer, int changed, int changed1, int defaults) {
        ContentRendererKt.renderTile(modifier, clickable, overline, title, supportingContent, trailingText,
                trailingLabel, trailingIcon, leadingControl, trailingControl, showDivider, accessory, onClick,
                composer, changed, changed1, defaults);
    }
}
