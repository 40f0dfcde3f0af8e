package appliance.oven;

import app.connectivity2.LabelResolver;

/**
 * Common properties for objects that can be displayed by the UI.
 */
public interface ApplianceDisplay {
    /**
     * The uppercase flag selects upper-case output of the formatted text.
     */
    String formatText(LabelResolver resolver, boolean uppercase);

    ProgramField getDisplayInfo();

    String getIcon();
}
