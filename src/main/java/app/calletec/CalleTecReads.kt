package app.calletec

import app.analytics.AnalyticsEvent
import app.cooking.ProgramRepository
import app.oven.entity.Program
import app.tracking.setScreenName
import appliance.cooking.ui.SettingTab
import appliance.oven.CookingItem
import appliance.oven.Oven
import appliance.oven.ProbeInsertion
import appliance.probe.combineFoodProbeItems
import outcome.Outcome

/* What CalleTecTemperaturePickerViewModel reads of the oven, its programs and the program repository, under the names it reads them by. */

/** The program that a food sensor program stands for. */
internal val Program.indication: CookingItem get() = program

/** Reports the oven screen of [tab] as seen, under the screen names of the oven's remote view. */
internal fun ProgramRepository.checkStatus(applianceId: String, tab: SettingTab) {
    val screen = when (tab) {
        SettingTab.EXPANDED_VIEW -> "Main"
        SettingTab.FOOD_SENSOR -> "CalleTec"
        SettingTab.LEARN_HOW -> "NorteRex"
        SettingTab.PROGRAM -> "Programs"
        SettingTab.TEMPERATURE -> "Temperature"
        SettingTab.TIMER -> "Timer"
    }
    // The oven's type code is not read here, so the name ends in a lone "." as it does for an
    // oven without one.
    tracker.sendEvent(setScreenName(AnalyticsEvent("screen_view"), "RemoteView.$screen."))
}

/** Runs [block] with the loaded value when this is a [Outcome.Success]. */
internal inline fun <T> Outcome<T>.onSuccess(block: Outcome.Success<T>.() -> Unit) {
    if (this is Outcome.Success<T>) block(this)
}

/** The loaded value. */
internal val <T> Outcome.Success<T>.ok: T get() = value

/** Whether the food sensor has a target temperature (it steers the cooking). */
internal val Oven.isFoodProbeActive: Boolean get() = defaultCavity.hasTargetFoodProbeTemperature

/** The food sensor programs the oven offers. */
internal val Oven.assistedFoodProbePrograms: List<Program> get() = defaultCavity.availableAssistedFoodProbePrograms

/**
 * The food sensor temperatures (degrees Celsius) the oven offers: those of its selected food sensor
 * program, else of its first one; null when it offers none.
 */
internal val Oven.foodProbeTemperaturesC: List<Int>?
    get() {
        val program = defaultCavity.selectedAssistedFoodProbeProgram ?: assistedFoodProbePrograms.firstOrNull() ?: return null
        return combineFoodProbeItems(id, program).ifEmpty { null }
    }

/** The food sensor's target temperature in degrees Celsius; null while it has none. */
internal val Oven.foodProbeTemperatureC: Int?
    get() = defaultCavity.targetFoodProbeTemperature.celsius.toInt().takeIf { defaultCavity.hasTargetFoodProbeTemperature }

/** The food sensor program the oven cooks with; null while none is selected. */
internal val Oven.cook: CookingItem? get() = defaultCavity.selectedAssistedFoodProbeProgram?.program

/** Whether the food sensor is plugged in (hot or cold). */
internal val Oven.isFoodProbePlugged: Boolean
    get() = defaultCavity.foodProbeInsertionState == ProbeInsertion.INSERTED_HOT ||
        defaultCavity.foodProbeInsertionState == ProbeInsertion.INSERTED_COLD

/** Whether the oven's timer is set (a cooking time is running). */
internal val Oven.isTimerOn: Boolean get() = defaultCavity.hasTargetDuration
