package app.power;


import kotlinx.coroutines.Job;

import app.uievent.UiEventViewModel;

/**
 * Contract for the power level screen: state, tooltip and message streams, and selection of a
 * power level.
 */
public abstract class PowerLevelViewModel extends UiEventViewModel {
    public abstract PowerLevelPickerViewState getState();

    public abstract Job getTooltipState();

    public abstract Job getMessages();

    public abstract void setSelectedPowerLevel(int powerLevel);
}
