/*
 * Wraps one of seven composables that each take a single object and an int, so they can be run
 * again later as a Function2 from a Composer and an Integer. Both constructors fill the same four
 * fields and differ only in whether the int or the object comes first. invoke switches on branch,
 * casts target to the type that branch's composable needs, and calls it with index and an updated
 * changed mask. Branches 0 to 5 have their own cases, and any other value reaches
 * ContentConfig.IndexedLabel.
 */
package app.device.ui;

import app.connectivity2.LabelResolver;
import app.api.TextKey;
import app.feed7.FeedSection;
import app.feed7.Header;
import app.setup.ScanTarget;
import app.ui10.ScreensKt;
import app.ui10.HistoryScreensKt;
import app.ui11.BarcodeScreenKt;
import app.ui11.ContentConfig;
import app.ui11.FeedComposables;
import app.ui11.FoodSectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wellbeing.WellbeingDehumidifierDrainInstructions;
import wellbeing.WellbeingRvcHistoryGrouping;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class IntDispatchLambda implements Function2 {
    public final int branch;
    /**
     * Passed unchanged as the int argument. Case 2 and the default case put it before target, and
     * the other cases put it after.
     */
    public final int index;
    /**
     * Its type is fixed only by branch. Case 0 expects drain instructions, case 4 a ScanTarget and
     * case 5 a LabelResolver, and a mismatch is a ClassCastException when invoke runs.
     */
    public final Object target;
    public final int changedBits;

    /**
     * Three of the four parameters are int. Passing index, changed mask and branch in the wrong
     * order still compiles and only shows up as a wrong case, index or mask.
     */
    public IntDispatchLambda(int i, Object obj, int i2, int p3) {
        this.branch = p3;
        this.index = i;
        this.target = obj;
        this.changedBits = i2;
    }

    public IntDispatchLambda(Object target, int index,
                             int changed, int branch) {
        this.branch = branch;
        this.target = target;
        this.index = index;
        this.changedBits = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();

        switch (branch) {
            case 0: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                app.ui10.HistoryScreensSupportKt.showDrainInfo(
                        (WellbeingDehumidifierDrainInstructions) target, index, composer, updated);
                break;
            }
            case 1: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ScreensKt.YearHeader((WellbeingRvcHistoryGrouping) target, index, composer, updated);
                break;
            }
            case 2: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FeedComposables.renderReadOnlyComponent(index, (FeedSection) target, composer, updated);
                break;
            }
            case 3: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FeedComposables.TitledItem((Header) target, index, composer, updated);
                break;
            }
            case 4: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                BarcodeScreenKt.CodeTypeHint((ScanTarget) target, index, composer, updated);
                break;
            }
            case 5: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                FoodSectionsKt.FoodStorageIntro((LabelResolver) target, index, composer, updated);
                break;
            }
            default: {
                int updated = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ContentConfig.IndexedLabel(index, (TextKey) target, composer, updated);
                break;
            }
        }

        return Unit.INSTANCE;
    }
}
