/*
 * Composable body that shows a SignInPanel whose content is a remembered ResizableContentBox built
 * from the stored select and cancel callbacks and the LabelResolver. The two states differ only in
 * the key given to rememberComposableLambda and the variant number, 0 or 1, given to
 * ResizableContentBox. Both states skip drawing when the changed bits report no change and the
 * composer can skip.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.connectivity2.LabelResolver;

import auth.signin.SignInClientFactory;

import androidx.compose.runtime.Composer;

public final class ThemeWrapperLambda implements Function2 {
    public final Function0 onSelect;
    public final Function0 onCancel;
    public final LabelResolver navController;

    public ThemeWrapperLambda(Function0 onSelect, Function0 onCancel, LabelResolver navController, int state) {
        this.state = state;
        this.onSelect = onSelect;
        this.onCancel = onCancel;
        this.navController = navController;
    }

    public final int state;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.state) {
            case 0:
                // The low two bits equal to 2 with a skipping composer means nothing changed, so
                // the group is skipped. For example, changed 6 gives 2 and skips, while changed 5
                // gives 1 and draws.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Function0 selectAction = this.onSelect;
                    final Function0 cancelAction = this.onCancel;
                    LabelResolver navController = this.navController;
                    // Using a fixed key keeps the content lambda across recompositions. The values
                    // 54 and 6 are constant masks passed on every call.
                    SignInClientFactory.SignInPanel(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-585947046, true, new ResizableContentBox(selectAction, cancelAction, navController, 0), composer, 54), composer, 6);
                }
                return kotlin.Unit.INSTANCE;
            default:
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    final Function0 selectAction = this.onSelect;
                    final Function0 cancelAction = this.onCancel;
                    LabelResolver navController = this.navController;
                    // This key differs from the state 0 key, so the two variants are remembered as
                    // separate lambdas. ResizableContentBox gets variant 1 here.
                    SignInClientFactory.SignInPanel(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1966546502, true, new ResizableContentBox(selectAction, cancelAction, navController, 1), composer, 54), composer, 6);
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
