/*
 * Abstract contract for a fridge screen view model: subclasses supply door-alarm and sensor
 * observation jobs, refresh, the current view state and temperature saving.
 */
package app.fridge.control2;

import kotlinx.coroutines.Job;

import app.uievent.UiEventViewModel;

public abstract class FridgeController extends UiEventViewModel {
    public abstract Job observeDoorAlarm(boolean enabled);

    public abstract Job observeSensor(int index);

    public abstract void refresh();

    public abstract HowToChangeFridgeFilterViewState currentState();

    public abstract void saveTemperature();
}
