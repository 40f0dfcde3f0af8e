/*
 * Handles the two-Boolean result of the spot-cleaning action. It always writes the first Boolean
 * into flag. When the second Boolean is true, it launches CommandSource on the main dispatcher
 * with the navigation controller. When both are false, it launches ConnectivityApi with the state
 * holder, snackbar controller and label resolver. When only the first is true, it does nothing
 * beyond the flag write.
 */
package app.editor2;

import androidx.compose.runtime.MutableState;
import app.connectivity2.LabelResolver;
import app.coroutine5.CloudFactory;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;
import app.navigation.NavigationController;
import kotlinx.coroutines.CoroutineScope;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadSequence implements Function2 {
    public final CoroutineScope source;
    public final MutableState flag;
    public final LabelResolver context;
    public final SnackbarController snackbars;
    public final NavigationController model;
    public final MutableState state;

    public LoadSequence(CoroutineScope actionHandler, MutableState mutableState, MutableState mutableState2, SnackbarController snackbarController, LabelResolver labelResolver, NavigationController navController) {
        this.source = actionHandler;
        this.flag = mutableState;
        this.state = mutableState2;
        this.snackbars = snackbarController;
        this.context = labelResolver;
        this.model = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        boolean booleanValue2 = ((Boolean) obj2).booleanValue();
        // Runs before any branch, so the flag always reflects the latest first value, even when a
        // coroutine is launched.
        this.flag.setValue(Boolean.valueOf(booleanValue));
        // Trace for a few inputs. (true, false) only sets flag to true. (false, true) sets flag to
        // false and launches the navigation coroutine. (false, false) sets flag to false and
        // launches ConnectivityApi.
        if (booleanValue || booleanValue2) {
            if (booleanValue2) {
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // Uses the main dispatcher as context; the 2 mask keeps only the start argument at
                // its default.
                CloudFactory.launch$default(this.source, Dispatchers.getMain(), null, new CommandSource(this.model, null), 2);
            }
        } else {
            // The 3 mask leaves both the context and the start arguments at their defaults, so the
            // two nulls are placeholders and the scope's own context applies.
            CloudFactory.launch$default(this.source, null, null, new ConnectivityApi(this.state, this.snackbars, this.context, null), 3);
        }
        return Unit.INSTANCE;
    }
}
