/*
 * Two variants that both draw push-notification UI from one captured flag. Variant 0 renders a
 * clickable tile titled with the push-notifications string, and its supporting text reads enabled
 * or disabled according to the flag. Variant 1 shows the New_Button label only while the flag is
 * true.
 */
package app.remote.ui;

import app.api.Keys;
import app.appliance.ServiceProvider;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.listitem.ItemDescription;
import app.listitem.ItemTitle;
import app.listitem.TextSize;
import app.listitem.LinkControl;
import app.ui10.ContentRendererKt;
import app.ui11.ComposeUtilsKt;
import app.ui9.StringFormat;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class NotificationsLambda implements Function2 {
    public final int variant;
    public final boolean enabled;

    /**
     * The resolver first gives variant 0, the tile; the flag first gives variant 1.
     */
    public NotificationsLambda(LabelResolver resolver, boolean state) {
        this.variant = 0;
        this.enabled = state;
    }

    public NotificationsLambda(boolean state, LabelResolver resolver) {
        this.variant = 1;
        this.enabled = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LinkControl onClick;
        switch (this.variant) {
            case 0:
                Composer $composer = (Composer) obj;
                // Skips redrawing when the mask's low two bits are 2 and the composer reports that
                // it is skipping.
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer.getSkipping()) {
                    $composer.startReplaceGroup(2048050954);
                    Object it = $composer.rememberedValue();
                    // The click action is built once per composition slot and reused on later
                    // recompositions.
                    if (it == Composer.Companion.getEmpty()) {
                        it = new ServiceProvider(20);
                        $composer.updateRememberedValue(it);
                    }
                    $composer.endReplaceGroup();
                    // rememberTileAction returns the LinkControl that is passed as the tile's
                    // click argument.
                    onClick = StringFormat.rememberTileAction($composer, false, (Function0) it);
                    // Both strings are looked up by key on each recomposition, and the flag picks
                    // between the Enabled and Disabled texts.
                    ContentRendererKt.renderTile(null, false, null, new ItemTitle(ResourceStrings.getString2(Keys.keyOf("Profile_Notifications_PushNotifications"))), app.listitem.ItemDescriptions.supportingContentOf(new ItemDescription(ResourceStrings.getString2(this.enabled ? Keys.keyOf("PushNotifications_Enabled") : Keys.keyOf("PushNotifications_Disabled")), TextSize.LARGE)), null, null, null, null, onClick, false, null, null, $composer, 0, 0, 7655);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer $composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !$composer2.getSkipping()) {
                    // When the flag is false nothing is emitted, yet the group is not skipped.
                    if (this.enabled) {
                        ComposeUtilsKt.UppercaseLabel(null, null, ResourceStrings.getString2(Keys.keyOf("New_Button")), $composer2, 0, 3);
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
