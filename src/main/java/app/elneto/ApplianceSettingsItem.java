package app.elneto;

import appliance.config.ApplianceConfigItem;

import commands.CommandEntry;

import componentvalue.OptionKey;

/**
 * A single configurable setting; createAction builds the command that sets it on or off.
 */
public interface ApplianceSettingsItem extends ApplianceConfigItem {
    CommandEntry createAction(boolean enabled);

    OptionKey getDetails();

    LocalizedLabels getLabels();

    String getTitle();

    boolean isEnabled();

    boolean isVisible();

    boolean canApply(boolean z);
}
