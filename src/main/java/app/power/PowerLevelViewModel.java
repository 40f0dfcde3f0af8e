package app.power;

import XB.d0_2;

import XB.t0_2;

import app.uievent.UiEventViewModel;

/**
 * Contract for the power level screen: state, tooltip and message streams, and selection of a
 * power level.
 */
public abstract class PowerLevelViewModel extends UiEventViewModel {
    public abstract PowerLevelPickerViewState getState();

    public abstract d0_2 getTooltipState();

    public abstract t0_2 getMessages();

    public abstract void setSelectedPowerLevel(int powerLevel);
}
