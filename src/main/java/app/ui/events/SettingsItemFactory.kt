package app.ui.events

import My.Holder
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.appliance13.asAppliance
import app.connectivity2.ResourceStrings
import app.ui.mapping.ApplianceSettingsHolder
import meatball.ApplianceFlag
import meatball.MeatballOption
import meatball.RoutineListState
import menu.ApplianceMenuOptions

/**
 * Builds one row of the dishwasher care menu (app/flow5/FendeTorSectionsBuilder), chosen by [kind]:
 * 28 the appliance sounds row, 30 the water hardness row of [appliance] (read in its Appliance form;
 * null for an appliance without the setting). Its argument is not read.
 */
class SettingsItemFactory(
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
    @JvmField val appliance: ApplianceModel?,
) : (Any?) -> Any? {

    constructor(kind: Int, settingsHolder: ApplianceSettingsHolder) : this(kind, settingsHolder, null)

    constructor(careSettings: Holder, appliance: ApplianceModel) : this(30, careSettings, appliance)

    override fun invoke(o: Any?): Any? = when (kind) {
        28 -> MeatballOption(
            type = ApplianceFlag(false),
            action = RoutineListState.ChangeSound,
            title = ResourceStrings.getString(Keys.keyOf("ChangeSound")),
            testTag = "ChangeSound",
        )
        else -> menuOptions(owner).waterHardnessOption(appliance?.asAppliance() as Appliance)
    }
}

/** The shared menu options that [owner] holds, or plain ones. */
internal fun menuOptions(owner: Any?): ApplianceMenuOptions =
    (owner as? Holder)?.delegate as? ApplianceMenuOptions ?: ApplianceMenuOptions()
