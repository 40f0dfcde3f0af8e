package app.appliance26;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import app.uievent.UiEvent;
import app.uievent.NavigateTo;
import app.uievent.ShowMessage;
import androidx.compose.runtime.MutableState;

/**
 * Exposes progress, a status stream and a metrics flow for one appliance.
 */
public abstract class ApplianceMetrics extends UiEvent {

    public abstract void setProgress(float progress);

    public abstract Job getStatusItem();

    public abstract StateFlow getMetrics();

    /** The pending navigation, under the name the metrics screens read it by. */
    public NavigateTo getNavigation() {
        return getNavigationState().getValue();
    }

    /** The message dialog state (the view model's message state). */
    public MutableState<ShowMessage> getMessageDialogState() {
        return getMessageState();
    }

    /** The message dialog currently shown or pending. */
    public ShowMessage getMessageDialog() {
        return getMessageState().getValue();
    }
}
