package app.wellbeing

import app.connectivity2.LabelResolver
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import localization.Translations

/** The states of a robot vacuum that its home card tells apart. */
enum class RvcState {
    Error,
    Unknown,
    ReturnforPitstop,
    Return,
    StationAction,
    Unavailable,
    FirmwareUpgrade,
    Pitstop,
    Cleaning,
    Paused,
    SpotCleaning,
    JustCleaned,
    RecentlyCleaned,
    CleanedLongTimeAgo,
    NeverUsed,
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout;

    /**
     * The card title of this state: the robot's [error] in the Error state, else the state's own
     * key, followed by the cleaning mode while cleaning and by the dock state while docked (the keys
     * are the names as the code spells them; README: placeholders).
     */
    fun title(error: RobotError?, cleaningMode: String?, isDocked: Boolean?, dockState: String?): String {
        if (this == Error && error?.textKey() != null) return Translations.text(error.textKey())
        val key = when {
            this == Cleaning && !cleaningMode.isNullOrEmpty() -> name + "_" + cleaningMode
            isDocked == true && !dockState.isNullOrEmpty() -> name + "_" + dockState
            else -> name
        }
        return Translations.text(LabelResolver.textKey(key))
    }

    /**
     * When the last cleaning ended ([endTime], epoch seconds) as a short local date and time in the
     * robot's [timezone] (the device's own when it reports none or an unknown one); null without a
     * time.
     */
    fun lastCleanedText(endTime: Long?, timezone: String?): String? {
        if (endTime == null) return null
        val zone = timezone?.let { runCatching { ZoneId.of(it) }.getOrNull() } ?: ZoneId.systemDefault()
        return Instant.ofEpochSecond(endTime).atZone(zone)
            .format(DateTimeFormatter.ofLocalizedDateTime(FormatStyle.SHORT))
    }

    companion object {
        /** A cleaned area in square metres with one decimal; empty when unknown. */
        fun formatArea(area: Double?): String = if (area == null) "" else String.format("%.1f m\u00B2", area)
    }
}
