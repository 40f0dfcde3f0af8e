package app.care.lowertemperature;

import sn.BaseSingleton;

/**
 * One shared singleton action that is also marked as a presentation side-effect event.
 */
public final class LowerTemperatureDefaultAction extends BaseSingleton implements presentation.SideEffectEvent {
    public static final LowerTemperatureDefaultAction instance = new LowerTemperatureDefaultAction();
}
