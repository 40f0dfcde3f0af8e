package app.boost2;

import kotlinx.coroutines.Job;

import app.coldstorage.BoostMode;

import app.uievent.UiEventBase;

/**
 * Contract a mode screen needs: settings, scale, duration, current state and a way to set the
 * mode.
 */
public abstract class ModeViewModel extends UiEventBase {

    public abstract Job getSettings();

    public abstract float getScale();

    public abstract kotlin.time.Duration getDuration();

    public abstract RunningBoostViewState getUiState();

    public abstract void setMode(BoostMode boostMode);

    /**
     * Stops the running boost: sends the toggling boost command for the selected mode, which is
     * what getSettings launches.
     */
    public void stopBoostMode() {
        getSettings();
    }
}
