/*
 * Abstract action base holding a label string, set once in the constructor and read through
 * getLabel.
 */
package app.appliance32;

import app.wellbeing.reducer.Action;

public abstract class LabeledCommand implements Action {
    public final String label;

    public LabeledCommand(String label) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
