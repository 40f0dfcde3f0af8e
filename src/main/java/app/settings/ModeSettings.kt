/*
 * Holds a run flag, an edit flag and one untyped value, stg, which each member casts to the type
 * it needs. toSettings reads stg as a String, runOnce as a CancelAction, and the capability
 * queries as WellbeingCapabilities. The eco, turbo and mode checks look up a component and an
 * action under the mode, and they treat a disabled or read-only action as not active or not
 * allowed.
 */
package app.settings

import account.model.TemperatureUnit
import java.lang.Runnable as x_2
import java.lang.Runnable
import app.cancel.CancelAction
import app.capabilities.EcpCapabilitiesTemperatureOption
import app.capabilities.ModeCapability
import app.capabilities2.CapabilityKey
import app.capabilities.EcpCapabilitiesOptionsInterface
import app.tasks.TaskHandle
import app.temperature.toTargetTemperature
import wellbeing.WellbeingCapabilities

class ModeSettings {
    /**
     * Set once runOnce has claimed the action. No member here clears it, so later calls return
     * without running anything.
     */
    @JvmField
    var runStep: Boolean = false

    /**
     * True only while runOnce is running its action.
     */
    @JvmField
    var editSnapshot: Boolean = false

    /**
     * Each member casts this to a different type, so a value of another type fails with
     * ClassCastException at the cast.
     */
    @JvmField
    var stg: Any? = null

    /**
     * Copies both flags and stg, as a String, into the snapshot; the remaining arguments are fixed
     * at null or false.
     */
    fun toSettings(): SettingsSnapshot {
        val lo = stg as String?
        return SettingsSnapshot(runStep, lo, null, editSnapshot, null, null, false)
    }

    // Runs the stored action only once; waiting threads are notified when it has finished
    fun runOnce() {
        val listener: CancelAction?
        synchronized(this) {
            // runStep is checked and set under the same lock, so a second caller returns here even
            // while the first is still running.
            if (runStep) return
            runStep = true
            editSnapshot = true
            // The listener is read inside the lock but run outside it, so the monitor is not held
            // while the action runs.
            listener = stg as CancelAction?
        }
        try {
            if (listener != null) {
                // When the listener has no action, its handle is stopped before its original
                // action runs.
                val action = listener.action as x_2?
                if (action == null) {
                    (listener.handle as TaskHandle).stop()
                    (listener.originalAction as Runnable).run()
                } else {
                    action.run()
                }
            }
        } finally {
            // Runs even when the action throws, so editSnapshot is cleared and threads waiting on
            // this object are still woken.
            synchronized(this) {
                editSnapshot = false
                (this as java.lang.Object).notifyAll()
            }
        }
    }

    val isDiffuseEnabled: Boolean
        get() = (stg as WellbeingCapabilities).findComponent<ModeCapability>(CapabilityKey.Diffuse)?.value ?: false

    val isHorizontalSwingEnabled: Boolean
        get() = (stg as WellbeingCapabilities).findComponent<ModeCapability>(CapabilityKey.HorizontalSwing)?.value ?: false

    val isVerticalSwingEnabled: Boolean
        get() = (stg as WellbeingCapabilities).findComponent<ModeCapability>(CapabilityKey.VerticalSwing)?.value ?: false

    fun isEcoModeActive(mode: EcpCapabilitiesOptionsInterface): Boolean {
        // If the "eco" action is disabled or not writable, then the eco mode is not active
        val capabilities = stg as WellbeingCapabilities
        val action = capabilities.setupAsyncJava(CapabilityKey.Mode, mode.name, CapabilityKey.Eco)
        val eco = capabilities.findComponent<ModeCapability>(CapabilityKey.Eco)?.value ?: false
        // An action with access "read" gives false even if the eco component's value is true. A
        // missing action leaves the component's value in charge, and a missing component reads as
        // false.
        if (action != null && (action.disabled == true || action.access == "read")) return false
        return eco
    }

    fun isTurboModeActive(mode: EcpCapabilitiesOptionsInterface): Boolean {
        // If the "turbo" action is disabled or not writable, then the turbo mode
        // is not active
        val capabilities = stg as WellbeingCapabilities
        val action = capabilities.setupAsyncJava(CapabilityKey.Mode, mode.name, CapabilityKey.Turbo)
        val turbo = capabilities.findComponent<ModeCapability>(CapabilityKey.Turbo)?.value ?: false
        // Same rule as eco: a read-only or disabled turbo action overrides the component's value.
        if (action != null && (action.disabled == true || action.access == "read")) return false
        return turbo
    }

    fun isModeAllowed(
        mode: EcpCapabilitiesOptionsInterface,
        temperatureUnit: TemperatureUnit,
    ): Boolean {
        // If the temperature option is not supported for mode or if the option is disabled or not
        // writable, then the mode is not allowed
        val capabilities = stg as WellbeingCapabilities
        val component = capabilities.findComponent<EcpCapabilitiesTemperatureOption>(
            temperatureUnit.toTargetTemperature()
        )
        val action = capabilities.setupAsyncJava(CapabilityKey.Mode, mode.name, temperatureUnit.toTargetTemperature())
        // A missing or unsupported temperature component returns false without consulting the
        // action. A supported one is allowed unless its action is disabled or read-only.
        return if (component?.supported == true) {
            action == null || !(action.disabled == true || action.access == "read")
        } else false
    }

}
