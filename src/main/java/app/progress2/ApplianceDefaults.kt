/*
 * Builds StringComponent values that pair a component taken from an OptionKey with a string value,
 * such as appliance states like paused, ready or idle.
 */
package app.progress2

import componentvalue.OptionKey
import app.alerts.StringComponent
import appliance.state.MelroZa
import app.care.model.SafetyDelays

object ApplianceDefaults {
    fun delayFor(value: String, delayComponent: OptionKey) = StringComponent(delayComponent.toComponent(), value)

    fun pausedDelay() = StringComponent(OptionKey.ApplianceState.toComponent(), MelroZa.Paused.state)

    fun readyAndIdleDelays() = listOf(
        StringComponent(OptionKey.ApplianceState.toComponent(), MelroZa.ReadyToStart.state),
        StringComponent(OptionKey.ApplianceState.toComponent(), MelroZa.Idle.state)
    )

    /**
     * retryOnConditionCoroutine runs its worker only when a report contains this cycle sub-phase
     * value.
     */
    val defaultDelay = StringComponent(OptionKey.CycleSubPhase.toComponent(), SafetyDelays.SAFETY_COOL_DOWN.delay)
}
