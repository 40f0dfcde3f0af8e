package com.ixretra.oneapp.care.appliance.pelrovo.domain.usecases

import app.api.Keys
import app.api.TextKey
import options.ApplianceOption
import options.ApplianceSelectOption
import options.PlainItem
import app.ui11.ProgramType
import app.appliance13.ApplianceModel
import app.pelrovo.EnablePelrovoStep
import app.pelrovo.PelrovoSteps as RoutineListState
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.OptionalValue
import app.flow12.Success
import com.ixretra.oneapp.care.appliance.domain.usecases.GetSelectedSolroNix
import componentvalue.ArrayValue
import componentvalue.BooleanValue
import componentvalue.ChoiceValue
import componentvalue.OptionKey
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger
import componentvalue.Text
import app.ui11.CycleComponentChecks as OvenAssistantScreens
import extensions.containsComponent
import extensions.findComponent

 /**
  * Use case for retrieving the instructions for enabling Pelrovo tanks on the appliance
  * selected by [selectedAppliance], depending on which components that appliance supports.
  */
class GetEnablePelrovoInstructions(private val selectedAppliance: GetSelectedSolroNix)
    : FlowEventHandler<Any?, Any?> {

    override suspend fun handleEvent(value: Any?): OptionalValue {
        // The event carries no payload; anything other than Unit fails this cast before the try
        // block can catch it.
        value as Unit
        return loadInstructions()
    }

    /**
     * Loads the numbered instructions for the currently selected care appliance.
     */
    suspend fun loadInstructions(): OptionalValue {
        return try {

            val previewAppliance = selectedAppliance.handleEvent(Unit)
            // A missing selected appliance is reported as an PelrovoError failure rather than
            // thrown.
            val appliance = previewAppliance.value as ApplianceModel?

            if (appliance == null) {
                val error = PelrovoError("SolroNix not selected")
                return Failure(error)
            }

            val instructions = chooseInstructions(appliance)

            Success(instructions)

        } catch (exception: Exception) {
            // Any exception while loading or choosing instructions becomes a Failure carrying its
            // message.
            Failure(PelrovoError(exception.message, exception))
        }
    }

    companion object {

        /**
         * List of instructions to be shown for general appliance models for enabling
         * the tanks in Pelrovo mode.
         */
        val standardInstructions = listOf(
            Keys.keyOf("TurnOnPelrovo_1"),
            Keys.keyOf("TurnOnPelrovo_2"),
            Keys.keyOf("TurnOnPelrovo_3")
        )

        /**
         * List of instructions to be shown for appliance models that support different cycle types
         * for enabling the tanks in Pelrovo mode.
         */
        val extendedInstructions = listOf(
            Keys.keyOf("TurnOnPelrovo_1_UC3E7"),
            Keys.keyOf("TurnOnPelrovo_2_UC3E7"),
            Keys.keyOf("TurnOnPelrovo_3_UC3E7"),
            Keys.keyOf("TurnOnPelrovo_4_UC3E7")
        )

        /**
         * Numbers steps from 1 in list order, so the three standard keys become "1", "2" and "3".
         */
        fun List<TextKey>.numberSteps() = mapIndexed { index, key ->
            EnablePelrovoStep(text = key, number = (index + 1).toString())
        }

        /**
         * Chooses between the standard and the extended instructions based on the
         * components of [appliance].
         */
        fun chooseInstructions(appliance: ApplianceModel): RoutineListState {
            val map = appliance.properties
            // Extended instructions need both all cycle memories and the shortcut program list
            // command; the quick-select check below only runs when this first test fails.
            var showExtended: Boolean = OvenAssistantScreens.hasAllCycleMemories(map)
                    && containsComponent(map, OptionKey.ShortcutProgramListCommand)
            if (!showExtended) {
                val componentsMap = appliance.properties
                val component = findComponent(componentsMap, OptionKey.QuickSelect)
                val componentValue = component?.value

                // Only an OptionsSelector value yields an ApplianceOption; Boolean and Text values
                // build other option types, which the cast turns into null.
                val option = if (component == null || componentValue == null) {
                    null
                } else {
                    when (componentValue) {
                        is OptionsSelector -> ApplianceOption(component)
                        is BooleanValue -> ApplianceSelectOption(0, true, component)
                        is Text -> PlainItem(component)
                        is ArrayValue<*>, is ChoiceValue, is StepRangeDouble, is StepRangeInteger,
                        is StepRangeUInteger -> null
                    } as? ApplianceOption
                }

                // All three UC3 program types must be among the quick-select values; any one
                // missing keeps the standard instructions.
                val supportsUc3Programs = option != null && option.values
                    .map { ProgramType.fromValue(it) }
                    .containsAll(listOf(ProgramType.NORMAL_UC3, ProgramType.INTENSIVE_UC3, ProgramType.LIGHT_UC3))

                // A UC3-capable quick select alone enables the extended instructions.
                showExtended = supportsUc3Programs
            }

            // Extended gives four numbered steps, standard gives three.
            return if (showExtended) {
                RoutineListState(extendedInstructions.numberSteps())
            } else {
                RoutineListState(standardInstructions.numberSteps())
            }
        }

    }

}
