/*
 * Lists the states of a cleaning appliance and turns them into user-facing text. formatTemperature
 * renders a Celsius reading through the UnitConverter and appends a localized unit label.
 * getTimeLabel returns a date label only for the three "cleaned" states and null for the others.
 * getStatusText maps every state to a resource key that ResourceStrings resolves, handing
 * StationAction to a three-argument getStatusText from VacuumStatusHelper. Each helper is fetched
 * from SettingsScreens3.getKoin() at call time, so that container must be set up before any of
 * these are called.
 */
package wellbeing

import app.dalvolia.VacuumStatusHelper
import app.dalvolia.VacuumStatusHelper.Companion.getStatusText
import account.model.TemperatureUnit
import app.api.Keys
import app.connectivity2.ResourceStrings
import app.device.ContourLookupTables
import app.device.TimeFormatter
import app.device.UnitConverter
import app.screens2.SettingsScreens3
import cleaning.MopMode
import cleaning.Spacing
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.time.DurationUnit
import kotlin.time.toDuration

enum class RvcStatus {
    Unknown,
    Cleaning,
    SpotCleaning,
    JustCleaned,
    RecentlyCleaned,
    CleanedLongTimeAgo,
    NeverUsed,
    Return,
    Paused,
    Pitstop,
    ReturnforPitstop,
    FirmwareUpgrade,
    StationAction,
    Unavailable,
    Error,
    WaitingForConnectionAfterOnboarding,
    ConnectionAfterOnboardingTimeout;

    companion object {
        fun formatTemperature(temperatureInCelsius: Double?): String {
            // A null reading is passed on as 0.0, so it still renders a number with a unit label
            // rather than a placeholder.
            val unitConverter = SettingsScreens3.getKoin().get<UnitConverter>()
            // The Celsius label is used only for TemperatureUnit.Celsius; any other unit gets the
            // Fahrenheit label.
            return "${unitConverter.toDisplayTemperature(temperatureInCelsius ?: 0.0)} ${ResourceStrings.getString2(Keys.keyOf(if (unitConverter.getTemperatureUnit() == TemperatureUnit.Celsius) "AirDimension_Celsius" else "AirDimension_Fahrenheit"))}"
        }
    }

    /**
     * timeFormat is used only by JustCleaned, to render the rounded instant; the other branches
     * format the given local time directly.
     */
    fun getTimeLabel(time: LocalDateTime?, timeFormat: TimeZone): String? {
        return when (this) {
            // RecentlyCleaned passes time to the formatter even when it is null, whereas
            // CleanedLongTimeAgo returns an empty string for a null time.
            RecentlyCleaned -> {
                SettingsScreens3.getKoin().get<TimeFormatter>().formatter.format(
                    "eeee",
                    null,
                    time
                )
            }
            CleanedLongTimeAgo -> {
                if (time != null) {
                    SettingsScreens3.getKoin().get<TimeFormatter>().formatter.format(
                        "MMMM d",
                        null,
                        time
                    )
                } else ""
            }
            JustCleaned -> {
                // Without a time the label falls back to the epoch
                val displayInstant = if (time != null) {
                    // The local time is read as UTC here and converted back with timeFormat below,
                    // so it shifts by that zone's offset; e.g. 14:30:10 becomes 14:31 UTC, which
                    // shows as 16:31 in a UTC+2 zone, while 14:29:45 becomes 14:29.
                    val displayTime = LocalDateTime(
                        time.year,
                        time.monthNumber,
                        time.dayOfMonth,
                        time.hour,
                        time.minute
                    )

                    // Seconds are dropped and rounded to the nearest minute
                    displayTime.toInstant(
                        TimeZone.UTC
                    ).plus(
                        if (time.second >= 30)
                            1.toDuration(DurationUnit.MINUTES)
                        else
                            0.toDuration(DurationUnit.MINUTES)
                    )
                } else {
                    Instant.fromEpochMilliseconds(0L)
                }

                // The rounded instant, converted into timeFormat, is formatted by
                // ContourLookupTables.formatCustomDate and inserted as the sole argument of the
                // Home_FinishTime string.
                ResourceStrings.formatString(
                    Keys.keyOf("Home_FinishTime"),
                    *arrayOf(
                        ContourLookupTables.formatCustomDate(
                            SettingsScreens3.getKoin().get<TimeFormatter>(),
                            displayInstant.toLocalDateTime(timeFormat)
                        )
                    )
                )
            }
            else -> null
        }
    }

    /**
     * Each state maps to exactly one branch, and each branch except Unknown yields the value
     * passed to ResourceStrings.getString2.
     */
    fun getStatusText(
        error: DescribedMessage?,
        mopMode: MopMode?,
        readyForStation: Boolean?,
        cleaningPhase: Spacing?
    ): String = SettingsScreens3.getKoin().get<VacuumStatusHelper>().run {
        ResourceStrings.getString2(
            when (this@RvcStatus) {
                Unavailable -> Keys.keyOf("RVCStatus_Unavailable")
                // Error passes the error's message, which may be null, to getString2 in place of a
                // key.
                Error -> error?.message
                FirmwareUpgrade -> Keys.keyOf("RVCStatus_FWUpgrade_Title")
                Pitstop -> Keys.keyOf("RVCStatus_PausedCharging")
                ReturnforPitstop -> Keys.keyOf("RVCStatus_Pitstop")
                // Both cleaning states show the mapping text only when mopMode is ExploreClean; a
                // null or any other mode shows the cleaning text.
                Cleaning, SpotCleaning -> if (mopMode == MopMode.ExploreClean)
                    Keys.keyOf("Status_Mapping")
                else
                    Keys.keyOf("RVCStatus_Cleaning")
                JustCleaned -> Keys.keyOf("RVCStatus_JustCleaned")
                Return -> Keys.keyOf("RVCStatus_Return")
                RecentlyCleaned -> Keys.keyOf("RVCStatus_RecentlyCleaned")
                CleanedLongTimeAgo -> Keys.keyOf("RVCStatus_LastCleaned")
                Paused -> Keys.keyOf("RVCStatus_Paused")
                NeverUsed -> Keys.keyOf("RVCStatus_Sleeping")
                StationAction -> getStatusText(readyForStation, cleaningPhase, false)
                WaitingForConnectionAfterOnboarding -> Keys.keyOf("ConnectingCloud_Header")
                ConnectionAfterOnboardingTimeout -> Keys.keyOf("Error_Connecting_Header")
                // Because run is inline, this return leaves getStatusText itself, so Unknown
                // yields an empty string without any resource lookup.
                Unknown -> return ""
            }
        )
    }
}
