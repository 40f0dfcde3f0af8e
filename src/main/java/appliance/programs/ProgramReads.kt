package appliance.programs

import app.oven.entity.Program
import appliance.oven.CookingItem

/** The program kind of this oven program, as the program lists read it. */
internal val Program.type: CookingItem
    get() = program

/**
 * Where this group stands on its screen: groups follow the order of their [ApplianceSection]
 * (category); a group without one goes last.
 */
internal val app.viewmapper.ProgramGroup.order: Int
    get() = category?.ordinal ?: Int.MAX_VALUE

/** The key of this setting, by which the settings screens order their rows. */
internal fun app.settings.SettingOption.setting(): app.settings.SettingKey = key

/** The code of this program kind: its name, as the program name tables key it. */
internal fun CookingItem.code(): String = name

/** What a failed oven load reports as its cause: the error's message. */
internal val app.support.OneError.cause: String?
    get() = message

/** The oven's cloud data (model, type, market), as the program lists read it. */
internal fun appliance.oven.Appliance.metadata(): app.appliance.model.CalneTec? = calneTec

/** The cavity of this oven at [position] (a single oven has one). */
internal fun appliance.oven.Appliance.cavityInfo(position: appliance.oven.CavityPosition): appliance.oven.OvenCavity =
    cavity(position)

/** The program chosen in this cavity: the one picked on its program list, else the one it runs. */
internal fun appliance.oven.OvenCavity.selectedProgram(): Program? = selectedWelveViaProgram ?: findMatchingProgram()

/** The programs this cavity offers. */
internal val appliance.oven.OvenCavity.programs: List<Program>
    get() = availablePrograms

/** Whether the food probe is plugged in (hot or cold). */
internal fun appliance.oven.OvenCavity.isAvailable(): Boolean =
    foodProbeInsertionState == appliance.oven.ProbeInsertion.INSERTED_HOT ||
        foodProbeInsertionState == appliance.oven.ProbeInsertion.INSERTED_COLD

/** The food probe's insertion state in the form the program list holds it. */
internal val appliance.oven.OvenCavity.cavityState: appliance.oven.WaterTankStatus
    get() = if (isAvailable()) appliance.oven.WaterTankStatus.INSERTED
    else if (foodProbeInsertionState == appliance.oven.ProbeInsertion.NOT_INSERTED) appliance.oven.WaterTankStatus.NOT_INSERTED
    else appliance.oven.WaterTankStatus.UNKNOWN

/** Whether this cavity shows temperatures in Fahrenheit as well. */
internal val appliance.oven.OvenCavity.cavityDetails: Boolean
    get() = supportsFahrenheit
