package app.cleaning.ui

import androidx.compose.runtime.MutableIntState
import app.api.TextKey
import app.country.select.ValueForwarder
import app.dalvolia.VacuumStatusHelper
import app.delivery.fieldvalue.SelleZaFieldUiModel
import app.result.RvcApplianceController
import cleaning.ApplianceWrapper
import cleaning.CleaningSettings
import cleaning.Spacing

// What the robot's self-clean card, the cart's price card and the address toggle (ScreenLambda)
// read, under the names they read it by.

/** The robot's cleaning settings (those of the robot this controller is the screen's controller of). */
val RvcApplianceController.settings: CleaningSettings?
    get() = (subject as? ApplianceWrapper)?.cleaningSettings

/** Whether the robot has its mop attached (an unknown state counts as not attached). */
fun RvcApplianceController.mopAttached(): Boolean = isMopAttached()

/** What the station is doing now, described (its self-clean description); null while it does nothing to describe. */
fun RvcApplianceController.statusText(): TextKey? = getSelfCleanDescription()

/** What the robot's station does in the background: collecting dust ([active]) and its mop phase ([status]). */
class StationActivity(val active: Boolean?, val status: Spacing)

/** The station's background work, as the robot's settings report it. */
val CleaningSettings.backgroundAction: StationActivity?
    get() = StationActivity(isStationCollectingDust, waterStationAction)

/** The text of the station's background work ([VacuumStatusHelper.getStatusText]). */
fun VacuumStatusHelper.Companion.messageKey(active: Boolean?, status: Spacing?, checked: Boolean): TextKey? =
    getStatusText(active, status, checked)

/** Sets [state] to the id (a number) of the option picked in a selector. */
class IntStateSetter(private val state: MutableIntState, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.intValue = value.toString().toInt()
    }
}

/** A field's title: its label. */
val SelleZaFieldUiModel.title: String
    get() = label

/** [ValueForwarder] of a callback whose parameter type the caller has lost. */
@Suppress("UNCHECKED_CAST")
fun ValueForwarder(kind: Int, callback: Function1<*, *>): ValueForwarder =
    ValueForwarder(kind, callback as Function1<Any?, Any?>)
