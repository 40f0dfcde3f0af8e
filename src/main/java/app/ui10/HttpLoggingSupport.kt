package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.appliance13.DishwasherAppliance
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.dalvolia.ClimateStateFactory
import app.elneto.RinseAidLevelContainer
import app.snackbar.SnackbarController
import app.ui11.composeInline
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingItem
import appliance.oven.OvenCavity
import appliance.oven.OvenFamily
import commands.CommandEntry
import options.ApplianceSelectOption

// What the dishwasher's rinse-aid settings and the oven and climate reads of HttpLogging use.

/** The rinse-aid level setting of the dishwasher. */
fun DishwasherAppliance.rinseAidLevel(): RinseAidLevelContainer = rinseAidLevelSetting

/** A rinse-aid level chosen on the settings screen, sent as a change of the appliance's [option]. */
data class RinseAidLevelEntry(val option: ApplianceSelectOption?, override val value: Any?) : CommandEntry

/** The level held in the screen's [selection] (the appliance's own level while none is chosen). */
fun selectedLevel(selection: Any?, choice: RinseAidLevelContainer): Int =
    (selection as? Int) ?: (selection as? RinseAidLevelContainer)?.value ?: choice.value

/**
 * The rinse-aid settings content (the merged content kind 20): the levels from the setting's
 * minimum to its maximum in its steps, the chosen one marked; a tap chooses a level in
 * [selection] while the setting may be changed.
 */
class RinseAidLevelContent(
    private val labels: LabelResolver,
    private val choice: RinseAidLevelContainer,
    private val selection: MutableState<Any?>,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @OptIn(ExperimentalLayoutApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            val current = selectedLevel(selection.value, choice)
            val step = choice.step.coerceAtLeast(1)
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(labels.getLabel("Dish_RinseAidLevel"), style = MaterialTheme.typography.titleMedium)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for (level in choice.min..choice.max step step) {
                        FilterChip(
                            selected = level == current,
                            onClick = { selection.value = level },
                            enabled = choice.isEnabled,
                            label = { Text(level.toString()) },
                        )
                    }
                }
            }
        }
    }
}

/** Redraws the dishwasher settings screen ([showDishwasherSettings]) with the same arguments (its restart lambda). */
class DishwasherSettingsRestart(
    private val labelResolver: LabelResolver,
    private val navController: NavController,
    private val careViewModel: CareViewModel,
    private val snackbarController: SnackbarController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        showDishwasherSettings(labelResolver, navController, careViewModel, snackbarController, composer, updateChangedFlags(changed or 1))
    }
}

/** What an oven cavity is: its model ([brand], the family's name) and its oven type ([type], the steam kind). */
data class CavitySpec(val brand: String?, val type: String?)

/** The spec of the cavity's oven. */
val OvenCavity.spec: CavitySpec? get() = calneTec?.let { CavitySpec(it.model, it.variant) }

/** The program a cavity runs: its [item]. */
class ActiveProgram(val item: CookingItem?)

/** The program the cavity runs now, null while it runs none. */
fun OvenCavity.activeProgram(): ActiveProgram? = if (isRunningWithProgram) ActiveProgram(program) else null

/** The programs of a kind group (the kind itself). */
fun CavityUnknownKind.items(): List<CookingItem> = listOf(this)

/** Oven families as HttpLogging looks them up. */
object OvenFamilies {
    val SUPEX: OvenFamily = OvenFamily.SUPEX

    /** The family of the oven model [brand] names. */
    fun fromBrand(brand: String?): OvenFamily = OvenFamily.fromCode(brand)
}

/** The temperature units of the climate states: the user's unit and the conversions between them. */
class ClimateUnits(private val converter: app.device.UnitConverter) {
    /** The user's temperature unit. */
    fun temperatureUnit(): account.model.TemperatureUnit = converter.temperatureUnit

    /** [fahrenheit] in whole degrees Celsius. */
    fun fahrenheitToCelsius(fahrenheit: Int): Int = app.device.UnitConverter.fahrenheitToCelsius(fahrenheit)

    /** [celsius] in degrees Fahrenheit. */
    fun celsiusToFahrenheit(celsius: Double): Double = app.device.UnitConverter.celsiusToFahrenheit(celsius)
}

/** The unit converter of the climate states. */
val ClimateStateFactory.unitConverter: ClimateUnits get() = ClimateUnits(tempUnits)
