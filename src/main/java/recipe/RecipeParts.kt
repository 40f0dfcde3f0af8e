package recipe

import app.api.TemplateKey
import app.api.TextKey
import app.connectivity2.LabelResolver
import appliance.oven.ApplianceDisplay
import appliance.oven.ApplianceMarker
import appliance.oven.CavityUnknownKind
import appliance.oven.CookingStep
import appliance.oven.IngredientPlural
import appliance.oven.IngredientSingular
import appliance.oven.ProgramField
import appliance.oven.StepProgram
import appliance.oven.StepTemperature
import appliance.oven.StepTimer
import appliance.oven.UnitPlural
import appliance.oven.UnitSingular

/*
 * The parts of a built-in recipe under the names the recipe tables give them; each is the oven
 * model's own part (appliance.oven).
 */

/** An oven function a recipe step sets: one of the oven's program kinds. */
typealias OvenFunction = CavityUnknownKind

/** An ingredient measured in [units] ([quantityValue], up to [quantityValueMax] when a range). */
fun MeasuredIngredient(
    id: Int,
    title: TextKey,
    quantityValue: Double,
    quantityValueMax: Double?,
    units: ApplianceMarker?,
): IngredientSingular = IngredientSingular(id, title, quantityValue, quantityValueMax, units)

/** An ingredient counted in pieces ([quantityValue] of them). */
fun CountedIngredient(id: Int, title: TemplateKey, quantityValue: Double): IngredientPlural =
    IngredientPlural(id, title, quantityValue)

/** A unit named by a plain label. */
fun LabelUnit(label: TextKey): UnitSingular = UnitSingular(label)

/** A unit whose name follows the amount (singular or plural). */
fun PluralUnit(label: TemplateKey): UnitPlural = UnitPlural(label)

/**
 * Step [stepNumber] of a recipe: its title and description (with [descriptionArgument] when the
 * description takes one), image, what it sets on the oven ([actions]) and the ingredients it uses
 * ([contextLinks], by ingredient id).
 */
fun RecipeStep(
    stepNumber: Int,
    title: TextKey,
    description: TextKey,
    descriptionArgument: TextKey? = null,
    imageKey: String,
    isChecked: Boolean = false,
    actions: List<ApplianceDisplay>,
    contextLinks: List<Int> = emptyList(),
): CookingStep = CookingStep(stepNumber, title, description, imageKey, actions, contextLinks, descriptionArgument, isChecked)

/** A step timer of [seconds]. */
fun TimerAction(seconds: Int): StepTimer = StepTimer(seconds)

/** A step temperature of [temperature] degrees. */
fun TemperatureAction(temperature: Int): StepTemperature = StepTemperature(temperature)

/**
 * The oven functions a step offers ([ovenFunctions]), shown with the icon [imageKey]; [index] is
 * the step action's place in the step.
 */
fun OvenFunctionAction(index: Int, imageKey: String, ovenFunctions: List<OvenFunction>): StepProgram =
    StepProgram(icon = imageKey, command = ProgramField.PROGRAM, programs = ovenFunctions)

/** The step's confirmation: the user starts the oven with the settings of the step. */
class ConfirmAction : ApplianceDisplay {
    override val icon: String = "iconCheck"
    override val command: ProgramField = ProgramField.EXECUTE_COMMAND

    override fun formatText(resolver: LabelResolver, uppercase: Boolean): String = ""
}
