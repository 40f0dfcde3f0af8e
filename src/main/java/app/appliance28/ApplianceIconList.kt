/*
 * Turns an oven's saved user selections into display settings, each holding an icon name, a label,
 * the selection key and its value. buildItems checks each selection's field. Program selections go
 * through addEntry, which reads the appliance's current state to choose between a gratin item and
 * a program item. Temperature, duration and food probe selections become icons only when their
 * value is a positive integer. Program items get their icon and label from helpers fetched from
 * Koin, which getKoin points at SettingsScreens3's container. The output keeps the input order,
 * minus any dropped selections.
 */
package app.appliance28

import app.api.Keys
import app.appliance.model.CalneTec
import app.appliance.settings.ApplianceSetting
import app.appliance.settings.UserSelection
import app.care.debugmenu.AppState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.device.TimeFormatter
import app.screens2.SettingsScreens3
import app.sensor.CookingRepository
import app.viewmodel2.FlowViewModel
import app.hood.DeviceFactory
import app.hood.ModelHandlerFactory
import appliance.oven.CavityPosition
import appliance.oven.CavityUnknownKind
import appliance.oven.OvenFamily
import appliance.oven.OvenStatus
import appliance.oven.ProgramField
import appliance.oven.HotSteamLookup as SteamType
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import app.favorites2.ApplianceId

internal class ApplianceIconList(
    private val api: LabelResolver,
    private val applianceProvider: FlowViewModel,
    private val messageSender: CookingRepository,
    private val timeFormatter: TimeFormatter,
) : FavoriteMapper(), KoinComponent {
    /**
     * The branches are tried in order and the first match wins; a selection whose field matches
     * none of them, for either the single or the upper cavity, is left out. For example, "180" on
     * the Celsius temperature field gives an iconTemperature item, while "0" or "abc" gives
     * nothing.
     */
    override suspend fun buildItems(applianceId: ApplianceId, userSelections: List<UserSelection>): List<ApplianceSetting> {
        val list = arrayListOf<ApplianceSetting>()
        for (userSelection in userSelections) {
            // Parsed once here and passed to makeIcon, which uses it only to decide whether the
            // item is kept.
            val parseOrNull = userSelection.value.toIntOrNull()
            if (userSelection.hasTarget(ProgramField.PROGRAM)) {
                addEntry(list,userSelection, applianceId)
            } else if (userSelection.hasTarget(ProgramField.TARGET_TEMPERATURE_C)) {
                makeIcon(parseOrNull, "iconTemperature", api.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), userSelection.value), userSelection)?.let { list.add(it) }
            } else if (userSelection.hasTarget(ProgramField.TARGET_TEMPERATURE_F)) {
                makeIcon(parseOrNull, "iconTemperature", api.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), userSelection.value), userSelection)?.let { list.add(it) }
            } else if (userSelection.hasTarget(ProgramField.TARGET_DURATION)) {
                // The duration is formatted from the parsed value, with 0 standing in for a
                // non-numeric one, which makeIcon then drops.
                makeIcon(parseOrNull, "iconClock", timeFormatter.formatDuration((parseOrNull ?: 0).toLong(), null), userSelection)?.let { list.add(it) }
            } else if (userSelection.hasTarget(ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_C)) {
                makeIcon(parseOrNull, "food_sensor", api.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), userSelection.value), userSelection)?.let { list.add(it) }
            } else if (userSelection.hasTarget(ProgramField.TARGET_FOOD_PROBE_TEMPERATURE_F)) {
                makeIcon(parseOrNull, "food_sensor", api.getFormattedString(Keys.keyOf("Temp_DegreesOnly"), userSelection.value), userSelection)?.let { list.add(it) }
            }
        }
        return list
    }

    /**
     * Only SUPEX ovens pass their CalneTec into createItem; other families pass null, so Koin
     * builds their helpers without device details. Assist programs other than the rare direct
     * steam roast beef take their label from the repository's gratin name instead.
     */
    private suspend fun addEntry(list: MutableList<ApplianceSetting>, userSelection: UserSelection, applianceId: ApplianceId): Boolean {
        // The cast to AppState throws if the view model state is of another type; an appliance
        // that is not an OvenStatus becomes null here, so calneTec and the family name are null
        // too.
        val melroZa = (applianceProvider.getState() as AppState).coreState.appliances.getAppliance(applianceId) as? OvenStatus
        val calneTec = melroZa?.calneTec()
        val resolve = OvenFamily.resolve(calneTec?.familyName)

        if(resolve == OvenFamily.SUPEX){
            val createItem = createItem(userSelection, api, melroZa?.calneTec())
            list.add(createItem)
        } else {
            // ignoreCase is false, so only an upper-case ASSIST prefix takes the gratin path.
            if (userSelection.value.startsWith("ASSIST", false)) {
                if (userSelection.value != CavityUnknownKind.ASSIST_DIRECT_STEAM_ROAST_BEEF_RARE.name) {
                    list.add(createGratinItem(userSelection, applianceId))
                } else {
                    list.add(createItem(userSelection, api, null))
                }
            } else {
                list.add(createItem(userSelection, api, null))
            }
        }
        return true
    }

    /**
     * The selection key is always rebuilt for the single cavity, even when the saved selection was
     * for the upper one.
     */
    private suspend fun createGratinItem(userSelection: UserSelection, applianceId: ApplianceId): ApplianceSetting  {
        return ApplianceSetting(
            iconName = "gratin",
            iconText = messageSender.getGratinName(applianceId,userSelection.value, CavityPosition.SINGLE),
            selection = ProgramField.PROGRAM.formatForCavity(CavityPosition.SINGLE),
            selectionValue = userSelection.value,
        )
    }

    /**
     * Builds the program item; calneTec, possibly null, is handed to Koin to pick the device
     * naming and unit handler.
     */
    private fun createItem(userSelection: UserSelection, api: LabelResolver, calneTec: CalneTec?): ApplianceSetting  {
        val findByNormalizedName = CavityUnknownKind.findByNormalizedName(userSelection.value)
        val resolveDeviceName = get<DeviceFactory> { parametersOf(calneTec) }.resolveDeviceType().resolveDeviceName(findByNormalizedName.name)
        val unitConverter = get<ModelHandlerFactory> { parametersOf(calneTec) }.createHandler()

        // The fixed ElraTix title replaces the converted title only when all three conditions
        // hold: the SUPEX family, a program in the PRO_STEAM list, and a steam label that is not
        // hot steam.
        val isSupex = OvenFamily.resolve(calneTec?.familyName) == OvenFamily.SUPEX
        val isHotSteam = SteamType.isHotSteam(calneTec?.steamLabel)
        val isSteam =  CavityUnknownKind.PRO_STEAM.programs.contains(findByNormalizedName)
        val title = if (isSupex && isSteam && !isHotSteam) {
            ResourceStrings.getString(Keys.keyOf("Oven_Function_ElraTix_Title"))
        } else {
            ResourceStrings.getString(unitConverter.toUnit(findByNormalizedName.title))
        }

        return ApplianceSetting(
            iconName = resolveDeviceName,
            iconText = title,
            selection = userSelection.selection,
            selectionValue = userSelection.value,
        )
    }



    private fun makeIcon(parseOrNull: Int?, iconName: String, iconText: String, userSelection: UserSelection): ApplianceSetting? {
        // Zero, negative and non-numeric values give null, and the callers then add nothing.
        if (parseOrNull == null || parseOrNull <= 0) {
            return null
        }
        return ApplianceSetting(
            iconName = iconName,
            iconText = iconText,
            selection = userSelection.selection,
            selectionValue = userSelection.value)
    }

    // Matches the field for the single or the upper cavity.
    private fun UserSelection.hasTarget(target: ProgramField): Boolean {
        return listOf(CavityPosition.SINGLE, CavityPosition.UPPER)
            .any { this.selection == target.formatForCavity(it) }
    }

    /**
     * Makes every get() in this class resolve from SettingsScreens3's Koin container rather than a
     * global one.
     */
    override fun getKoin(): Koin {
        return SettingsScreens3.getKoin()
    }
}
