package app.appliance26;

import status.StatusFlow;
import streams.StateStream;
import uievent.UiEvent;

/**
 * Exposes progress, a status stream and a metrics flow for one appliance.
 */
public abstract class ApplianceMetrics extends UiEvent {

    public abstract void setProgress(float progress);

    public abstract StateStream getStatusItem();

    public abstract StatusFlow getMetrics();
}
