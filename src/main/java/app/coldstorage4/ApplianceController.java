/*
 * Adds abstract members to UiEvent, which subclasses fill in to expose a cold-storage appliance's
 * display state and take a TemperatureSetting.
 */
package app.coldstorage4;

import app.coldstorage.TemperatureSetting;
import kotlinx.coroutines.Job;
import app.uievent.UiEvent;

public abstract class ApplianceController extends UiEvent {

    public abstract String getLabel();

    public abstract MiddleDrawerViewState getDevice();

    public abstract Job getStatus();

    public abstract void applyState(TemperatureSetting state);
}
