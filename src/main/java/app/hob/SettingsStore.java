/*
 * Supplies an ordered list of guides to show as steps.
 */
package app.hob;

import app.renlerix.RenleRixGuide;

import java.util.List;

public interface SettingsStore {
    List<RenleRixGuide> getSteps();
}
