/*
 * Turns a map of recommended setting values into control commands for an appliance. Each entry
 * becomes a typed component named under the user selections path, and the appliance view model
 * converts these into commands. For models with components, the quick-select command is dropped.
 * The remaining command ids are then moved onto the cycle personalization path.
 */
package app.recommendation

import app.alerts.BooleanComponent
import app.alerts.DoubleComponent
import app.alerts.IntegerComponent
import app.alerts.StringComponent
import app.appliance13.ApplianceModel
import app.appliance17.ControlCommand
import componentvalue.DataSource
import componentvalue.OptionKey
import caldatia.createApplianceViewModel
import app.recommendation.hasComponents

internal object RecommendedSettingsMapper {

    fun buildSettings(
        applianceModel: ApplianceModel?,
        recommendedSettings: Map<String, Any?>,
    ): List<ControlCommand> {


        val viewState = applianceModel.createApplianceViewModel().withItems(
            recommendedSettings.map {

                // Boolean, Int and Double keep their type; any other value, Long or Float
                // included, becomes a string component through toString.
                when (val value = it.value) {
                    is Boolean -> BooleanComponent(it.key, value)
                    is Int -> IntegerComponent(it.key, value)
                    is Double -> DoubleComponent(it.key, value)
                    else -> StringComponent(it.key, value.toString())
                }
            }.map {
                // settings are stored below the user selections path
                when (it) {
                    is BooleanComponent -> it.copy(
                        name = DataSource.UserSelections.path() + "/${it.name}"
                    )
                    is IntegerComponent -> it.copy(name = DataSource.UserSelections.path() + "/${it.name}")
                    is DoubleComponent -> it.copy(name = DataSource.UserSelections.path() + "/${it.name}")
                    is StringComponent -> it.copy(
                        name = DataSource.UserSelections.path() + "/${it.name}"
                    )
                    else -> it
                }
            },
            null
        ).filterNot {
            // The quick-select command is removed only when hasComponents is true; otherwise it
            // passes through.
            applianceModel.hasComponents() && it.commandId == OptionKey.QuickSelect.key()
        }.map {
            // Every occurrence of the user selections path in a command id is swapped for the
            // cycle personalization path; ids without it stay unchanged.
            it.copy(commandId = it.commandId.replace(
                DataSource.UserSelections.path(),
                DataSource.CyclePersonalization.path(),
            ))
        }

        return viewState
    }

}
