/*
 * Wraps one of four composables that each take an updated changed mask, a ComposableLambdaImpl,
 * the Composer and a boolean, so they can be run again as a Function2 with the same captured
 * inputs. invoke casts its Composer and dereferences the Integer argument without using its value.
 * It then picks the target by branch, and branch 3 or any other unlisted value reaches
 * ComposeUiKt.ThemedContent.
 */
package app.device.ui;

import app.ui10.ColdStorageComposables;
import app.ui11.ComposeUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import theme.AppTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class FlagDispatchLambda implements Function2 {
    public final int branch;
    public final boolean flag;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl state;
    public final int changedBits;

    public FlagDispatchLambda(boolean z, androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, int i, int p3) {
        this.branch = p3;
        this.flag = z;
        this.state = composableLambda;
        this.changedBits = i;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();

        // All cases pass the four values in the same order, updated mask first and flag last, so a
        // new case only needs a target with that signature.
        switch (branch) {
            case 0: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ColdStorageComposables.ContentOrProgress(updated, state, composer, flag);
                break;
            }
            case 1: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AppTheme.Content(updated, state, composer, flag);
                break;
            }
            case 2: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                b1.c_2.c(updated, state, composer, flag);
                break;
            }
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ComposeUiKt.ThemedContent(updated, state, composer, flag);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
