package app.coldstorage4;

import app.coldstorage.TemperatureSetting;
import streams.StateStream;
import uievent.UiEvent;

public abstract class ApplianceController extends UiEvent {

    /**
     * Text shown for this controller.
     */
    public abstract String getLabel();

    public abstract ColdStorageDevice getDevice();

    public abstract StateStream getStatus();

    /**
     * Pushes the given temperature setting to the device.
     */
    public abstract void applyState(TemperatureSetting state);
}
