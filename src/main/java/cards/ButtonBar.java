package cards;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.CardStyle;
import kotlin.jvm.functions.Function3;

/**
 * The card that groups a screen's buttons or rows, in the compiled form its callers use
 * (modifier, style, enabled, content, Composer, changed flags, defaults mask); it hands on to
 * buttonbar.ButtonBar.Bar.
 */
public final class ButtonBar {

    private ButtonBar() {
    }

    public static void ButtonBarContent(Modifier modifier, CardStyle style, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        buttonbar.ButtonBar.Bar(modifier, style, enabled, content, composer, changed, defaults);
    }
}
