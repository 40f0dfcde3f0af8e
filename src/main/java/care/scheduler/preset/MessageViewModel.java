/*
 * Gives a screen a stateful view model that can show error snackbars. Its constructor passes the
 * state, the dispatcher and the int straight to StatefulViewModel.
 */
package care.scheduler.preset;

import checkout.StatefulViewModel;
import org.koin.core.component.KoinComponent;
import app.config8.Dispatcher;
import org.koin.core.Koin;
import org.koin.java.KoinJavaComponent;
import state.ViewState;
import app.snackbar.SnackbarMessage;
import app.snackbar.SnackbarType;

public final class MessageViewModel extends StatefulViewModel implements KoinComponent {
    public MessageViewModel(ViewState viewState, Dispatcher dispatcher, int i) {
        super(viewState, dispatcher, i);
    }

    /** Shows [message] (empty when null) as the screen's error snackbar. */
    public static void handleError(MessageViewModel viewModel, String message) {
        viewModel.emitEvent(new SnackbarMessage(message == null ? "" : message, SnackbarType.ERROR));
    }

    @Override
    public final Koin getKoin() {
        // Returns the global Koin instance from KoinJavaComponent, so every KoinComponent lookup
        // in this view model resolves against that one container.
        return KoinJavaComponent.getKoin();
    }
}
