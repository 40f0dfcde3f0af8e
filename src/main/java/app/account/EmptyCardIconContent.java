/*
 * Composable body that draws a single icon from the drawable resolved by the name "google", sized
 * by the theme's icon size and tagged "EmptyCardIcon". It is a stateless singleton, shared through
 * EmptyCardIconHolder.
 */
package app.account;

import app.ui10.PageKt;
import kotlin.Unit;
import app.ui11.DrawableIdsKt;
import caldatia.Table;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import tokens.AppSpacing;
import theme.AppTheme;

public final class EmptyCardIconContent implements Function2 {
    public static final EmptyCardIconContent INSTANCE = new EmptyCardIconContent();

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Draws the icon unless recomposition can be skipped
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            // Taking the size from AppTheme spacing makes the icon follow the theme, and the test
            // tag lets UI tests locate it.
            Modifier modifier = androidx.compose.ui.platform.TestTagKt.testTag(adapters.ComposeBridge.size(androidx.compose.ui.Modifier.Companion, ((AppSpacing) AppTheme.INSTANCE.spacing).iconSize()), "EmptyCardIcon");
            PageKt.IconView(modifier, 0.0F, Table.painterResource(DrawableIdsKt.resolveDrawableId("google"), composer, 0), null, null, composer, 0, 26);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
