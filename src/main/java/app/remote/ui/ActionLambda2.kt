/*
 * Packs two parameterless callbacks into one Function0 object. Each public constructor fixes [id]
 * and stores its arguments in four untyped slots, and invoke casts the slots back according to
 * [id]. Id 0 applies a language choice to a list item and leaves the current screen. Any other id
 * builds a CameraState from a config state. Reading a slot as the wrong type throws
 * ClassCastException, so each constructor's slot order must match the branch that reads it.
 */
package app.remote.ui

import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings

import Xy.CameraState
import Xy.ConfigState

import wellbeing.ListItemState

import app.appliance32.UpdateRvcLanguage

import androidx.navigation.NavController
/** Two button actions in one class; [id] selects the one that [invoke] runs. */
class ActionLambda2 private constructor(
    @JvmField val id: Int,
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    @JvmField val quaternary: Any?
) : Function0<Any?> {

    constructor(
        configState: ConfigState,
        configSource: xw.ConfigSource,
        inputSettings: F1.InputSettings,
        inputFilter: F1.InputFilter
    ) : this(1, configState, configSource, inputSettings, inputFilter)

    /**
     * Selects branch 0. Labels is accepted but not stored, so only four values reach the slots.
     */
    constructor(
        selection: Pair<*, *>,
        item: ListItemState,
        navController: NavController,
        events: app.actions2.ActionViewModel,
        labels: LabelResolver
    ) : this(0, selection, item, navController, events)

    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                val selection = primary as Pair<*, *>
                val item = secondary as ListItemState
                val language = selection.first
                // Only the first element of the pair is compared. Choosing the current language
                // just pops back, with no dispatch.
                val unchanged = language == item.currentLanguage
                val navController = tertiary as NavController
                if (unchanged) {
                    navController.popBackStack()
                } else {
                    val languageCode = language as String
                    val applianceId = item.applianceId
                    val event = UpdateRvcLanguage(applianceId, languageCode)
                    (quaternary as app.actions2.ActionViewModel).dispatch(event)
                    val entry = navController.n()
                    // Either lookup may return null. The language event is still dispatched and
                    // the screen still pops; only the extra call is skipped.
                    if (entry != null) {
                        val handle = entry.b()
                        if (handle != null) {
                            // Lets the appliance menu show the confirmation once it is back on top.
                            handle.e(ResourceStrings.resolve(B8.Keys.of("Snackbar_LanguageUpdated")), "welveMexBackStackParam")
                        }
                    }
                    navController.popBackStack()
                }
                Unit
            }
            else -> {
                // Reached for every id other than 0. The label and option states are read at call
                // time, so each invocation uses their latest values.
                val configState = primary as ConfigState
                val label = configState.label.value as String
                val option = configState.option.value as Xy.ConfigOption
                val configSource = secondary as xw.ConfigSource
                val inputSettings = tertiary as F1.InputSettings
                val inputFilter = quaternary as F1.InputFilter
                CameraState(configSource, option, label, inputSettings, inputFilter)
            }
        }
    }
}
