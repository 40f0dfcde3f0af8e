/*
 * Zero-argument action that drives snackbar display through SnackbarController, using a stored
 * coroutine scope and SnackbarHostState. Kind 0 starts observing the host state. Kinds 1 to 3 show
 * a message with only a level and a title. Kinds 4, 5 and any other value also add an "Action"
 * label and a ProviderFactory. Every branch returns Unit.
 */
package app.ui7;

import kotlin.jvm.functions.Function0;
import app.animation.LogLevel2;
import app.snackbar.SnackbarController;
import kotlinx.coroutines.CoroutineScope;
import oneapp.providers.ProviderFactory;
import kotlin.Unit;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.MutableState;

public final class ShowMessageAction implements Function0 {
    public final int kind;
    public final CoroutineScope host;
    public final SnackbarHostState context;

    /**
     * The scope and host state are passed unchanged to every SnackbarController call; kind alone
     * decides which message, if any, is shown.
     */
    public ShowMessageAction(CoroutineScope host, SnackbarHostState context, int kind) {
        this.kind = kind;
        this.host = host;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.observeHostState(this.host, this.context);
                return unit;
            }
            // Kinds 1 to 3 differ only in level and the matching title. Each leaves the action
            // label, the following argument and the provider null, and passes 120 as the final
            // argument.
            case 1: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.SUCCESS, "Success", null, null, null, 120);
                return unit;
            }
            case 2: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.INFO, "Info", null, null, null, 120);
                return unit;
            }
            case 3: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.WARNING, "Warning", null, null, null, 120);
                return unit;
            }
            case 4: {
                MutableState showingState = SnackbarController.showingState;
                // Kinds 4 and 5 add an "Action" label and a ProviderFactory, 13 for success and 11
                // for info, and pass 48 in place of 120.
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.SUCCESS, "Success", "Action", null, new ProviderFactory(13), 48);
                return unit;
            }
            case 5: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.INFO, "Info", "Action", null, new ProviderFactory(11), 48);
                return unit;
            }
            // Any kind other than 0 to 5 lands here, including negative values, and shows a
            // warning with an action and ProviderFactory(12).
            default: {
                MutableState showingState = SnackbarController.showingState;
                SnackbarController.showSnackbarWithDefaults(this.host, this.context, LogLevel2.WARNING, "Warning", "Action", null, new ProviderFactory(12), 48);
                return unit;
            }
        }
    }
}
