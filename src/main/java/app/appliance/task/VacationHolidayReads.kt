package app.appliance.task

import app.api.TextKey
import app.appliance.model.Appliance
import app.appliance.model.CalneTec
import app.coldstorage.FoodProgram
import app.coldstorage.ProgramEntry
import app.coldstorage.TemperatureLimits
import app.coldstorage.programEntries
import app.filter.Temperature
import app.ui10.ApplianceHelpers

/*
 * What VacationHolidayTaskMapper reads from the fridge classes, under the names it gives them.
 */

/** The name of the appliance's icon. */
internal fun Appliance.getIconName(): String = iconName

/** The food types the user picks from for [program] (its entries). */
internal object FoodProgramTypes {
    fun foodTypesOf(program: FoodProgram): List<ProgramEntry> = program.programEntries()
}

/** The text key of the food program's title. */
internal fun FoodProgram.titleKey(): TextKey = title

/** The temperature the fridge keeps in holiday mode: its vacation mode temperature. */
internal val TemperatureLimits.HOLIDAY_MODE: Temperature get() = vacationModeTemperature

/**
 * Whether the fridge [calneTec] offers holiday mode. No file tells the models apart; every
 * connected fridge reports its vacation mode state, so every fridge with a model does
 * (placeholder).
 */
internal fun ApplianceHelpers.supportsHolidayMode(calneTec: CalneTec?): Boolean = calneTec != null

/** Whether the fridge [calneTec] offers vacation mode (as [supportsHolidayMode]). */
internal fun ApplianceHelpers.supportsVacationMode(calneTec: CalneTec?): Boolean = calneTec != null
