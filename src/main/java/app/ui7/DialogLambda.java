/*
 * Composable callback that renders one of two targets with a stored text, int value and
 * change-flag word: kind 0 shows a sheet through SheetRouter and kind 1 draws a recipe label.
 */
package app.ui7;

import kotlin.jvm.functions.Function2;
import app.screens2.SheetRouter;
import app.ui11.PizzaScreenKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DialogLambda implements Function2 {
    public final int kind;
    public final int rawOneLineHeight;
    public final String text;
    public final int value;

    public DialogLambda(String text, int value, int rawOneLineHeight) {
        this.kind = 0;
        this.text = text;
        this.value = value;
        this.rawOneLineHeight = rawOneLineHeight;
    }

    /**
     * Parameter order, with the int first, is what selects this overload and so kind 1; swapping
     * the arguments picks the other constructor.
     */
    public DialogLambda(int value, String text, int rawOneLineHeight) {
        this.kind = 1;
        this.value = value;
        this.text = text;
        this.rawOneLineHeight = rawOneLineHeight;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Any kind other than 0 takes the default branch. rawOneLineHeight gets its lowest bit set
        // before updateChangedFlags. The Integer cast of the second argument throws on a
        // non-Integer, and its value is otherwise ignored.
        switch (kind) {
            case 0:
                SheetRouter.showSheet(this.value, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1), this.text, composer);
                return Unit.INSTANCE;
            default:
                PizzaScreenKt.RecipeLabel(this.value, RecomposeScopeImplKt.updateChangedFlags(this.rawOneLineHeight | 1), this.text, composer);
                return Unit.INSTANCE;
        }
    }
}
