/*
 * Recomposition callback that holds the arguments of one of two composables and calls that
 * composable again. Kind 0 calls ApplianceScreens4.FilterScreen with a NavController, String, flag
 * and FilterKind. Any other kind calls DividerComposable.StepItem with a guide view state,
 * StepDetail, flag and LabelResolver. The untyped fields first, second and third are cast by
 * position to the types the chosen branch expects, so what is stored in them must match kind.
 */
package app.hood3;

import app.brightness.FilterKind;
import app.cache.StepDetail;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.connectivity2.LabelResolver;
import kotlin.Unit;
import app.dispatch.HoodFilterGuideViewState;
import app.ui11.ApplianceScreens4;
import app.ui11.DividerComposable;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;

// 按 kind 重新组合对应的可组合函数
public final class DualActionRunner implements Function2 {

    public final int kind;

    public final Object first;

    public final Object second;

    public final boolean flag;

    public final Object third;

    /**
     * Changed-flags bitmask captured from the original call. On each invoke it is ORed with 1 and
     * passed through RecomposeScopeImplKt.updateChangedFlags before being handed to the
     * composable.
     */
    public final int code;

    public DualActionRunner(Object first, Object second, boolean flag, Object third, int code, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
        this.code = code;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
                ApplianceScreens4.FilterScreen(
                        (NavController) this.first,
                        (String) this.second,
                        this.flag,
                        (FilterKind) this.third,
                        composer,
                        updatedChanged
                );
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerValue;
                ((Integer) changedValue).intValue();
                int code = RecomposeScopeImplKt.updateChangedFlags(this.code | 1);
                DividerComposable.StepItem(
                        (HoodFilterGuideViewState) this.first,
                        (StepDetail) this.second,
                        this.flag,
                        (LabelResolver) this.third,
                        composer2,
                        code
                );
                return Unit.INSTANCE;
        }
    }
}
