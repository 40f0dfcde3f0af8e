/*
 * Supplies the bodies of the two composable lambdas that ComposableHolder builds. Kind 0 draws
 * AppNavigation's landing screen. Kind 1 wraps ComposableHolder.onboardingContent, which itself
 * runs the kind 0 instance, in ThemedContent, so the themed wrapper hosts the landing screen.
 */
package app.main;

import app.screens2.AppNavigation;
import kotlin.Unit;
import app.ui11.ComposeUiKt;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ContentLambda implements Function2 {
    public final int kind;
    public static final ContentLambda loadingContent = new ContentLambda(1);
    public static final ContentLambda previewContent = new ContentLambda(0);

    public ContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                // The body runs unless the low two bits of the changed flags equal 2 and the
                // composer is skipping. For example, flags 2 while skipping reuse the earlier
                // output through skipToGroupEnd, while flags 0 always redraw.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    AppNavigation.LandingScreen(null, composer, 0);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ComposeUiKt.ThemedContent(48, (kotlin.jvm.functions.Function2) ComposableHolder.onboardingContent, composer, false);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
