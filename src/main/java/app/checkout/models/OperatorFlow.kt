/*
 * Acts as a single flow collector whose behaviour is fixed by an integer kind chosen at
 * construction. Each incoming value is filtered, cast, mapped or wrapped, then passed to the
 * downstream collector. Several kinds use hard casts, so a value of another type throws
 * ClassCastException instead of being skipped. Kinds 9, 10, 12 and higher test the type first and
 * drop values that do not match.
 */
package app.checkout.models

import app.appliance.location.ApplianceLocationEffect
import app.care.debugmenu.AppState
import app.core2.UpdateFilterTypeAction
import app.flow12.PelrovoError
import app.flow12.Failure
import app.flow12.OptionalValue
import app.flow12.Success
import care.scheduler.data.CareSchedulerSettingsPresets
import app.websocket.ErrorEvent
import app.wellbeing.reducer.CareStoreEffect
import app.state.SettingsState
import app.support.Success as SupportSuccess
import app.support.ValueSupplier
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.FlowCollector

// Forwards values to the downstream collector using the operator selected by kind.
internal class OperatorFlow(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // Forwards the original supplier, not the status, and only when the status is
                // non-null and at least one cavity reports a changed snapshot.
                val cavities = (value as ValueSupplier<*>).get() as OvenStatus?
                if (cavities != null && cavities.getCavities().any { it.hasSnapshotChanged }) {
                    downstream.emit(value)
                }
            }
            // The cast only checks the type, and the value is then replaced by Unit.
            1 -> {
                (value as ValueSupplier<*>)
                downstream.emit(Unit)
            }
            2 -> downstream.emit(true)
            3 -> downstream.emit(false)
            // Forwards the unwrapped value even when it is null, whereas kind 5 drops null.
            4 -> downstream.emit((value as OptionalValue).getValue())
            5 -> {
                val item = (value as OptionalValue).getValue()
                if (item != null) downstream.emit(item)
            }
            6 -> {
                val effect = value as CareStoreEffect
                // Only enabled error events pass, and all other effects are dropped.
                if (effect is ErrorEvent && effect.isEnabled) {
                    downstream.emit(value)
                }
            }
            // A null value becomes a Failure with a default error, and any other value must be a
            // SettingsState.
            7 -> downstream.emit(
                if (value != null) {
                    Success(value as SettingsState)
                } else {
                    Failure(PelrovoError())
                },
            )
            8 -> downstream.emit(
                if (value != null) {
                    Success(value as CareSchedulerSettingsPresets)
                } else {
                    Failure(PelrovoError("Failed to retrieve scheduler presets"))
                },
            )
            9 -> if (value is UpdateFilterTypeAction) downstream.emit(true)
            10 -> {
                // A safe cast, so values of other types are skipped rather than throwing, unlike
                // the hard cast in kind 11.
                val location = value as? ApplianceLocationEffect
                if (location != null) {
                    downstream.emit(location)
                }
            }
            11 -> {
                val location = (value as AppState).solroNixLocationState
                if (location != null) {
                    downstream.emit(location)
                }
            }
            12 -> if (value is SupportSuccess<*>) downstream.emit(value)
            13 -> if (value is SupportSuccess<*>) downstream.emit(value)
            else -> if (value is SupportSuccess<*>) downstream.emit(value)
        }
    }
}
