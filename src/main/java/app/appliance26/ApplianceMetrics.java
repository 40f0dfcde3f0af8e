package app.appliance26;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.Job;
import app.uievent.UiEvent;

/**
 * Exposes progress, a status stream and a metrics flow for one appliance.
 */
public abstract class ApplianceMetrics extends UiEvent {

    public abstract void setProgress(float progress);

    public abstract Job getStatusItem();

    public abstract StateFlow getMetrics();
}
