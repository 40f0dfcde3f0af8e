/*
 * Exposes an appliance's icon type, name, description and summary.
 */
package app.model6;

import app.appliance.model.ApplianceType;

public interface ApplianceDetails {
    ApplianceType getIcon();

    String getName();

    String getDescription();

    String getSummary();
}
