package buttonbar;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import cards.CardStyle;
import kotlin.jvm.functions.Function3;

/**
 * The card that groups a screen's buttons or rows (buttons.ButtonBar), in the compiled form that
 * callers holding their own Composer use: modifier, style, enabled, content, then the Composer,
 * the changed flags and the defaults mask. This form has no click handler; the card is passed
 * none, and the flags of the content (parameter 3 here, 4 there) are moved to its place.
 */
public final class ButtonBar {

    private ButtonBar() {
    }

    public static void Bar(Modifier modifier, CardStyle style, boolean enabled, Function3 content, Composer composer, int changed, int defaults) {
        // Changed flags: bit 0 forces, then three bits per parameter; the content's three bits
        // move from parameter 3 to parameter 4, and the click handler (parameter 3) stays unknown.
        int contentFlags = (changed >>> 10) & 0b111;
        int movedChanged = (changed & 0x3FF) | (contentFlags << 13);
        // Defaults: one bit per parameter; the content's bit moves from 3 to 4.
        int movedDefaults = (defaults & 0b111) | (((defaults >>> 3) & 1) << 4);
        buttons.ButtonBar.ButtonBar(modifier, style, enabled, null, content, composer, movedChanged, movedDefaults);
    }
}
