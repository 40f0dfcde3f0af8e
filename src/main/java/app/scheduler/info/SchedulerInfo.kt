package app.scheduler.info

import app.home2.MenuOptionKindD
import kotlinx.datetime.LocalTime

/**
 * The state of the care scheduler's info panel (SchedulerInfoAggregatorViewModel): the headers of
 * the scheduler and the program, the panel's [name] and [summary] (read out together), the start
 * time presets as offered and as shown ([originalPresetItems], [presetItems]) with the presets'
 * own start times, the chosen preset ([thresholdPosition], -1 for none), the info [message]
 * (the cost line), whether the panel is busy, what the utility check of the country gave, and
 * whether the panel takes taps. [lowPriceTier] and [lowPriceHour] hold the cheapest price tier
 * found for the chosen start, when one was asked for.
 */
data class SchedulerInfo(
    val headerTitleScheduler: String = "",
    val headerTitleProgram: String = "",
    val name: String = "",
    val summary: String = "",
    val originalPresetItems: List<MenuOptionKindD> = emptyList(),
    val presetItems: List<MenuOptionKindD> = emptyList(),
    val originalPresetStartsAt: List<LocalTime?> = emptyList(),
    val thresholdPosition: Int = -1,
    val message: Preconditions? = null,
    val isBusy: Boolean = false,
    val isCountryUtility: Boolean = false,
    val companyCheckFalseState: Boolean = false,
    val isEnabled: Boolean = true,
    val lowPriceTier: Any? = null,
    val lowPriceHour: Int? = null,
    /** The last zone check of the scheduler's appliance (SchedulerRefreshLoop stores it); null before one ran. */
    val zoneCheck: MultiZoneCheckOutput? = null,
) {
    /** The info message under the name the scheduler screen reads it by. */
    val infoMessage: Preconditions? get() = message

    /** No preset chosen and no price tier kept; the rest stays. */
    fun resetState(): SchedulerInfo = copy(thresholdPosition = -1, lowPriceTier = null, lowPriceHour = null)

    /** Keeps the cheapest price [tier] found for a start at [selectedHour]. */
    fun withLowPriceTier(tier: Any?, selectedHour: Int): SchedulerInfo =
        copy(lowPriceTier = tier, lowPriceHour = selectedHour)
}

/** The info message of the scheduler panel: its [text]; [content] is that text, as the screen reads it. */
data class Preconditions(val text: InfoMessageText?) {
    val content: InfoMessageText? get() = text
}

/** The texts of an info message: an optional [icon], its [title], [body] and [footnote]. */
data class InfoMessageText(
    val icon: String?,
    val title: String?,
    val body: String?,
    val footnote: String?,
) {
    /** The message's text as the scheduler screen shows it: its body. */
    val text: String? get() = body
}
