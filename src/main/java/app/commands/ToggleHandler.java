/*
 * Handles a pair of booleans: it forwards the first to onProgressChange and, once that flag is
 * false, launches a follow-up coroutine in actionHandler. If the second flag is true, the
 * follow-up pops the back stack; otherwise it shows a save-failed warning snackbar. The variant
 * fixed at construction only picks the classes that carry these steps. Variant 0 uses
 * ResetZonesContinuation and SaveFailedSnackbarRetry; any other value uses ClearZonesContinuation
 * and SaveFailedSnackbarAction.
 */
package app.commands;

import app.connectivity2.LabelResolver;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleHandler implements Function2 {
    // Selects which pair of follow-up coroutines is launched
    public final int variant;
    public final Function1 onProgressChange;
    public final CoroutineScope actionHandler;
    public final androidx.navigation.NavController navController;
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    /**
     * The trailing int becomes the variant. The other references are only held here and handed to
     * the coroutines that invoke launches.
     */
    public ToggleHandler(Function1 function1, CoroutineScope actionHandler, androidx.navigation.NavController navController, SnackbarController snackbarController, LabelResolver labelResolver, int i) {
        this.variant = i;
        this.onProgressChange = function1;
        this.actionHandler = actionHandler;
        this.navController = navController;
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                // Both arguments must be non-null Booleans, or the cast or unboxing throws before
                // anything runs.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                // The first flag is reported before anything else, even when it is true and
                // nothing more happens.
                this.onProgressChange.invoke(Boolean.valueOf(booleanValue));
                // Follow-up work starts only when the first flag is false. For example, (true,
                // true) just calls onProgressChange(true).
                if (!booleanValue) {
                    CoroutineScope actionHandler = this.actionHandler;
                    if (booleanValue2) {
                        // For (false, true), launches the back-stack pop with an empty extra
                        // context, so it runs under the scope's own dispatcher and job.
                        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetZonesContinuation(this.navController, null));
                    } else {
                        // For (false, false), launches the save-failed warning snackbar instead.
                        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveFailedSnackbarRetry(this.snackbarController, this.labelResolver, null));
                    }
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0 follows the same rules, using the other pair of coroutine
            // classes.
            default: {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                boolean booleanValue2 = ((Boolean) obj2).booleanValue();
                this.onProgressChange.invoke(Boolean.valueOf(booleanValue));
                if (!booleanValue) {
                    CoroutineScope actionHandler = this.actionHandler;
                    if (booleanValue2) {
                        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ClearZonesContinuation(this.navController, null));
                    } else {
                        kotlinx.coroutines.BuildersKt.launch(actionHandler, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveFailedSnackbarAction(this.snackbarController, this.labelResolver, null));
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
