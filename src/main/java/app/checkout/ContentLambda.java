/*
 * Compose content for one payment method model, in two modes chosen by classId. Mode 0 draws the
 * model's icon. Any other mode draws a list tile titled with the model's name. The tile's control
 * slot holds a remembered lambda that is itself a ContentLambda in mode 0 for the same model, so
 * the tile shows the icon beside the title. Both modes skip when the low flag bits are 2 and the
 * composer is skipping.
 */
package app.checkout;

import kotlin.Unit;
import theme.AppTheme;
import app.ui11.ImageComposables;
import app.ui11.ImageResources;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import payment.methods.AvailablePaymentMethodUiModel;
import androidx.compose.runtime.Composer;
import adapters.ComposeBridge;
import tokens.AppSpacing;
import app.listitem.SlotControl;
import app.listitem.ItemTitle;
import app.ui10.ContentRendererKt;

public final class ContentLambda implements Function2 {
    public final int classId;
    public final AvailablePaymentMethodUiModel content;

    public ContentLambda(AvailablePaymentMethodUiModel availablePaymentMethodUiModel, int i) {
        this.classId = i;
        this.content = availablePaymentMethodUiModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon gets an empty content description. In the inner padding call, mask
                    // 10 (binary 1010) defaults the second and fourth values, so only the first
                    // and third take horizontal spacing. In the outer call, mask 5 (0101) defaults
                    // the first and third, so the second and fourth take vertical spacing.
                    ImageComposables.INSTANCE.Image(ComposeBridge.painterResource(this.content.icon, composer, 0), "", ComposeBridge.padding$default(ComposeBridge.padding$default(androidx.compose.ui.Modifier.Companion, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).getHorizontal(), 0.0f, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).getHorizontal(), 0.0f, 10, null), 0.0f, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).getVertical(), 0.0f, ((AppSpacing) AppTheme.AppThemeDefaults.spacing).getVertical(), 5, null), null, null, 0.0f, null, composer, 48, 120);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Mask 7927 sets every bit from 0 to 12 except bits 3 and 8. Only the fourth
                    // argument (the title) and the ninth (the slot) are used; every other tile
                    // parameter takes its default.
                    ContentRendererKt.renderTile(null, false, null, new ItemTitle(this.content.name), null, null, null, null, new SlotControl(null, ComposableLambdaKt.rememberComposableLambda(-1287765734, true, new ContentLambda(this.content, 0), composer2, 54)), null, false, null, null, composer2, 0, 0, 7927);
                }
                return Unit.INSTANCE;
        }
    }
}
