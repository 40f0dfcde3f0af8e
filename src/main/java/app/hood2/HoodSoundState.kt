package app.hood2

import app.brightness.HoodModel
import app.brightness.OnOffState
import checkout.ActionReducer

/**
 * The hood sound settings screen's state (the shape ProvisioningViewModel builds): whether the
 * appliance has been loaded, whether its sound is on, and whether a load or a change is running.
 * It reduces the screen's actions itself.
 */
data class HoodApplianceSoundViewState2(
    val isInitialized: Boolean,
    val soundOn: Boolean,
    val isLoading: Boolean,
) : ActionReducer<HoodApplianceSoundViewState2> {
    /** Whether the sound is on, under the name the screen reads it by. */
    val isSoundOn: Boolean get() = soundOn

    override fun reduce(action: Any): HoodApplianceSoundViewState2 = when (action) {
        ApplianceInitializationStarted, ApplianceObservationStarted -> copy(isLoading = true)
        is ApplianceInitializationStatusChanged -> copy(isInitialized = action.isInitialized)
        is HoodFilterLifeLoaded -> copy(soundOn = action.appliance.soundState == OnOffState.ON, isLoading = false)
        is SoundToggled -> copy(soundOn = action.enabled)
        SoundChangeApplied, ApplianceRemoved, ClearChanges -> copy(isLoading = false)
        // The change did not reach the hood, so the switch goes back to what the hood has.
        SoundChangeFailed -> copy(soundOn = !soundOn, isLoading = false)
        else -> this
    }
}

/** The appliance is being loaded. */
data object ApplianceInitializationStarted

/** The appliance has been loaded ([isInitialized]) or not. */
data class ApplianceInitializationStatusChanged(val isInitialized: Boolean)

/** The appliance is gone from the account. */
data object ApplianceRemoved

/** The hood's data arrived (its sound state among it). */
data class HoodFilterLifeLoaded(val appliance: HoodModel)

/** The appliance is being read to send the sound setting. */
data object ApplianceObservationStarted

/** The user switched the sound on or off. */
data class SoundToggled(val enabled: Boolean)

/** The hood took the sound setting. */
data object SoundChangeApplied

/** The hood did not take the sound setting. */
data object SoundChangeFailed

/** Pending changes are dropped after an error. */
data object ClearChanges
