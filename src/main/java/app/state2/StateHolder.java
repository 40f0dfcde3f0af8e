package app.state2;

import app.effect.HealthState;

/**
 * Holds one mutable static health state shared by every caller, with no synchronization around it.
 */
public final class StateHolder {
   public static HealthState sharedState;
   public static final StateHolder instance = new StateHolder();
}
