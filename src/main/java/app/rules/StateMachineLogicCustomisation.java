/*
 * Pairs a UiStateReducer with a ComponentStateRule as a value object, and equality, hashing and
 * toString all go through those two fields. DEFAULT is built once, when the class loads, from a
 * UiStateReducer created with 18 and a new ComponentStateRule.
 */
package app.rules;

import app.appliance24.UiStateReducer;

public final class StateMachineLogicCustomisation {
    public final UiStateReducer canExecute;
    public final ComponentStateRule execute;
    public static final StateMachineLogicCustomisation DEFAULT = new StateMachineLogicCustomisation(new UiStateReducer(18), new ComponentStateRule());
    /**
     * The customisation a washer dryer's state machine runs with (the only one the class builds):
     * the same instance as DEFAULT.
     */
    public static final StateMachineLogicCustomisation WasherDryer = DEFAULT;

    public StateMachineLogicCustomisation(UiStateReducer uiStateReducer, ComponentStateRule componentStateRule) {
        this.canExecute = uiStateReducer;
        this.execute = componentStateRule;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference short-circuits to true. Otherwise both fields must match through
        // their own equals, so equality depends on how UiStateReducer and ComponentStateRule
        // define it.
        if (this != obj) {
            if (!(obj instanceof StateMachineLogicCustomisation)) {
                return false;
            }
            StateMachineLogicCustomisation stateMachineLogicCustomisation = (StateMachineLogicCustomisation) obj;
            if (!this.canExecute.equals(stateMachineLogicCustomisation.canExecute) || !this.execute.equals(stateMachineLogicCustomisation.execute)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times canExecute's hash plus execute's hash, with int overflow
        // wrapping. For example, hashes of 2 and 5 give 31*2+5 = 67.
        return this.execute.hashCode() + (this.canExecute.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "StateMachineLogicCustomisation(canExecute=" + this.canExecute + ", execute=" + this.execute + ")";
    }
}
