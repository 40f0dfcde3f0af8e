/*
 * Provides two Compose content callbacks that share one text and one int. Kind 0 draws a list tile
 * for the device location, with the text as its title and the int as a badge; kind 1 draws the
 * text alone, using the theme's label style and text colour. The constructor that takes a
 * LabelResolver sets kind 0, and the two-argument constructor sets kind 1.
 */
package app.appliance.nav;

import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.listitem.BadgeContent;
import app.listitem.ItemTitle;
import app.ui10.ContentRendererKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import adapters.ComposeBridge;
import androidx.compose.ui.text.TextStyle;
import theme.AppTheme;
import tokens.AppTypography;

public final class LocationMenuLambda implements Function2 {
    public final int kind;
    public final String text;
    public final int value;

    public LocationMenuLambda(String str, LabelResolver labelResolver, int i) {
        this.kind = 0;
        this.text = str;
        this.value = i;
    }

    public LocationMenuLambda(String str, int i) {
        this.kind = 1;
        this.text = str;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // Drawing runs unless the low two bits of the changed mask are 2 and the composer
                // allows skipping; in that case skipToGroupEnd leaves the previous output in
                // place.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    String str = this.text;
                    // A null text is shown as an empty title rather than passed on as null.
                    if (str == null) {
                        str = "";
                    }
                    // The tile's label comes from the MenuItem_DeviceLocation key through
                    // ResourceStrings, not from the text field.
                    ContentRendererKt.renderTile(null, false, ResourceStrings.resolve(Keys.keyOf("MenuItem_DeviceLocation")), new ItemTitle(str), null, null, null, null, new BadgeContent(this.value, null), null, false, null, null, composer, 0, 0, 7923);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    long textColor = AppTheme.colors(composer2).textColor();
                    TextStyle style = ((AppTypography) AppTheme.current.typography).label();
                    // Here the text is passed on unchanged, even when null, and value is handed to
                    // Text as one of its int arguments.
                    ComposeBridge.Text(this.text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, this.value, 0, null, style, composer2, 0, 0, 57338);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
