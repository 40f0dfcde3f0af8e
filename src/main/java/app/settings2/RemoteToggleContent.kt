/*
 * Renders the tile body for one appliance toggle, chosen by kind: 0 UI light, 1 UV light, 2 pet
 * mode, 3 quiet fan, and any other value wake to clean. Each branch takes a disabled flag from the
 * feature's interaction state, resolves a title and a description string, and reads the checked
 * value from the device. It then remembers an ApplianceStateChange handler keyed on listener,
 * device and state. Finally it renders a ManualList tile with an ItemSwitch, and the same disabled
 * flag goes to both the tile and the switch.
 */
package app.settings2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.listitem.ItemDescription
import app.listitem.ScaffoldParams as ItemSwitch
import app.listitem.ItemTitle
import app.reader.ListItemSpec
import app.settings2.SettingsCallbackDispatcher as ApplianceStateChange
import app.ui10.ManualList
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.OnOffSetting
import wellbeing.WellbeingAirPurifier

/**
 * RemoteAnimatedToggles creates this class with kinds 0, 2 and 3.
 */
internal class RemoteToggleContent(
    private val device: WellbeingAirPurifier,
    labelResolver: LabelResolver,
    private val listener: ActionViewModel,
    private val state: ListItemSpec,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedInt: Int) {
        // Masking with 3 keeps the two low bits. A result of 2 with a skipping composer skips, so
        // changedInt = 6 skips while 7 gives 3 and recomposes. The return stops the branches below
        // from running after skipToGroupEnd.
        if ((changedInt and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val modifier = Modifier.testTag("Air purifier air quality light toggle")
                val isDisabled = device.uiLightInteractionState != EnableState.Enabled
                val label = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Remote_AirQualityLight_Header")))
                val description = ItemDescription(ResourceStrings.getString2(Keys.keyOf("Remote_AirQualityLight_Body")))
                // Comparing with true makes a null uiLight read as off.
                val isChecked = device.uiLight == true
                composer.startReplaceGroup(-825727816)
                // `or` evaluates all three changedInstance calls on every pass, so each stored
                // comparison is updated even when an earlier one already reported a change.
                val invalid = composer.changedInstance(listener) or composer.changedInstance(device) or
                    composer.changedInstance(state)
                var onCheckedChange: Any? = composer.rememberedValue()
                if (invalid || onCheckedChange === Composer.Empty) {
                    // The kind passed to the handler differs per branch (8, 9, 10, 11, 14); the
                    // handler is the same object that ItemSwitch later calls with the new Boolean.
                    onCheckedChange = ApplianceStateChange(listener, device, state, 8)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                // isDisabled goes both to the tile and to the switch inside ItemSwitch, so the two
                // are always enabled or disabled together.
                ManualList.renderTile(
                    modifier,
                    isDisabled,
                    null,
                    label,
                    description,
                    null,
                    null,
                    null,
                    null,
                    ItemSwitch(isChecked, isDisabled, null, onCheckedChange as (Boolean) -> Unit, 12),
                    false,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    7652,
                )
            }
            1 -> {
                val modifier = Modifier.testTag("Air purifier air quality light toggle")
                // Kind 1 takes its disabled flag from the UV light interaction state, not from the
                // UI light one.
                val isDisabled = device.uvLightInteractionState != EnableState.Enabled
                val label = ItemTitle(ResourceStrings.getString2(Keys.keyOf("UVLight_Title")))
                // Appliances whose type is exactly "FUJI" get their own description; a null
                // calneTec falls back to the general text.
                val description = ItemDescription(
                    (if (device.calneTec?.type == "FUJI") ResourceStrings.getString2(Keys.keyOf("UVLight_Desc_Fuji"))
                    else ResourceStrings.getString2(Keys.keyOf("UVLight_Description")))
                )
                // Only OnOffSetting.On counts as checked; any other value, or null, shows the
                // switch off.
                val isChecked = device.uvLight == OnOffSetting.On
                composer.startReplaceGroup(1187334488)
                val invalid = composer.changedInstance(listener) or composer.changedInstance(device) or
                    composer.changedInstance(state)
                var onCheckedChange: Any? = composer.rememberedValue()
                if (invalid || onCheckedChange === Composer.Empty) {
                    onCheckedChange = ApplianceStateChange(listener, device, state, 9)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                ManualList.renderTile(
                    modifier,
                    isDisabled,
                    null,
                    label,
                    description,
                    null,
                    null,
                    null,
                    null,
                    ItemSwitch(isChecked, isDisabled, null, onCheckedChange as (Boolean) -> Unit, 12),
                    false,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    7652,
                )
            }
            2 -> {
                val modifier = Modifier.testTag("MujuPetExpandedView pet mode toggle")
                val isDisabled = device.mujuPetModeInteractionState != EnableState.Enabled
                val label = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Muju_Pet_Title")))
                val description = ItemDescription(ResourceStrings.getString2(Keys.keyOf("Muju_Pet_Desc")))
                // Pet mode has no separate flag: the switch is on exactly when workMode is
                // FanMode.Intensive.
                val isChecked = device.workMode == FanMode.Intensive
                composer.startReplaceGroup(-826371589)
                val invalid = composer.changedInstance(listener) or composer.changedInstance(device) or
                    composer.changedInstance(state)
                var onCheckedChange: Any? = composer.rememberedValue()
                if (invalid || onCheckedChange === Composer.Empty) {
                    onCheckedChange = ApplianceStateChange(listener, device, state, 10)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                ManualList.renderTile(
                    modifier,
                    isDisabled,
                    null,
                    label,
                    description,
                    null,
                    null,
                    null,
                    null,
                    ItemSwitch(isChecked, isDisabled, null, onCheckedChange as (Boolean) -> Unit, 12),
                    false,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    7652,
                )
            }
            3 -> {
                val modifier = Modifier.testTag("VerbierExpandedView quiet fan toggle")
                val isDisabled = device.quietFanInteractionState != EnableState.Enabled
                val label = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Remote_QuietFan_Title")))
                val description = ItemDescription(ResourceStrings.getString2(Keys.keyOf("Remote_QuietFan_Description_Always")))
                // Quiet fan also reads workMode, so the pet-mode and quiet-fan switches can never
                // both show on at the same time.
                val isChecked = device.workMode == FanMode.Quiet
                composer.startReplaceGroup(-826292873)
                val invalid = composer.changedInstance(listener) or composer.changedInstance(device) or
                    composer.changedInstance(state)
                var onCheckedChange: Any? = composer.rememberedValue()
                if (invalid || onCheckedChange === Composer.Empty) {
                    onCheckedChange = ApplianceStateChange(listener, device, state, 11)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                ManualList.renderTile(
                    modifier,
                    isDisabled,
                    null,
                    label,
                    description,
                    null,
                    null,
                    null,
                    null,
                    ItemSwitch(isChecked, isDisabled, null, onCheckedChange as (Boolean) -> Unit, 12),
                    false,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    7652,
                )
            }
            else -> {
                // Reached for kind 4 and for every other value outside 0–3, negative ones
                // included.
                val modifier = Modifier.testTag("VerbierExpandedView wake to clean toggle")
                val isDisabled = device.wakeToCleanInteractionState != EnableState.Enabled
                val label = ItemTitle(ResourceStrings.getString2(Keys.keyOf("Remote_WaketoClean_Title")))
                val description = ItemDescription(ResourceStrings.getString2(Keys.keyOf("Remote_WaketoClean_Body")))
                // A null wakeToClean reads as off.
                val isChecked = device.wakeToClean == true
                composer.startReplaceGroup(1186909474)
                val invalid = composer.changedInstance(listener) or composer.changedInstance(device) or
                    composer.changedInstance(state)
                var onCheckedChange: Any? = composer.rememberedValue()
                if (invalid || onCheckedChange === Composer.Empty) {
                    onCheckedChange = ApplianceStateChange(listener, device, state, 14)
                    composer.updateRememberedValue(onCheckedChange)
                }
                composer.endReplaceGroup()
                ManualList.renderTile(
                    modifier,
                    isDisabled,
                    null,
                    label,
                    description,
                    null,
                    null,
                    null,
                    null,
                    ItemSwitch(isChecked, isDisabled, null, onCheckedChange as (Boolean) -> Unit, 12),
                    false,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    7652,
                )
            }
        }
    }
}
