package app.ui10;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * [TitledDescriptionItemsKt#TitledDescriptionItemContent] in the argument order that the compiled
 * callers use (changed flags, click, modifier, title, description, composer, enabled). Their changed
 * flags describe another parameter layout, so the item compares its arguments itself.
 */
public final class TitledDescriptionBridge {
    private TitledDescriptionBridge() {
    }

    public static void draw(int changed, Function0<Unit> onClick, Modifier modifier, String title, String description, Composer composer, boolean enabled) {
        TitledDescriptionItemsKt.TitledDescriptionItemContent(modifier, title, description, enabled, onClick, composer, 0);
    }
}
