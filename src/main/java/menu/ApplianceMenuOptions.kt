package menu

import app.api.Keys
import app.appliance.model.Appliance
import app.connectivity2.ResourceStrings
import app.elneto.HasCalneTec2
import app.elneto.StatusProvider2
import meatball.ApplianceFlag
import meatball.MeatballOption
import meatball.RoutineListState
import meatball.ValueItemType

/** The meatball menu rows that every care appliance's menu shares. */
class ApplianceMenuOptions {

    /** The row that opens the care and maintenance guide. */
    fun careOption(): MeatballOption = MeatballOption(
        type = ApplianceFlag(false),
        action = RoutineListState.ShowCareMaintenanceGuide,
        title = ResourceStrings.getString(Keys.keyOf("ShowCareMaintenanceGuide")),
        testTag = "ShowCareMaintenanceGuide",
    )

    /** The water hardness row with the current level on its right; null for an appliance without the setting. */
    fun waterHardnessOption(appliance: Appliance): MeatballOption? {
        val setting = (appliance as? HasCalneTec2)?.waterHardness ?: return null
        return MeatballOption(
            type = ValueItemType,
            action = RoutineListState.ChangeWaterHardness,
            title = ResourceStrings.getString(setting.title),
            testTag = "ChangeWaterHardness",
            value = setting.valueText.orEmpty(),
        )
    }

    /**
     * The display brightness row with the current level's number on its right (0 while none is
     * reported), as the tree's brightness row gives it (My/Holder.kt createBrightnessItem); null for
     * an appliance without the setting.
     */
    fun displayBrightnessOption(appliance: Appliance): MeatballOption? {
        val setting = (appliance as? StatusProvider2)?.status ?: return null
        return MeatballOption(
            type = ValueItemType,
            action = RoutineListState.ChangeDisplayBrightness,
            title = setting.titleText,
            testTag = "ChangeDisplayBrightness",
            value = (setting.value?.floatValue ?: 0f).toInt().toString(),
        )
    }
}
