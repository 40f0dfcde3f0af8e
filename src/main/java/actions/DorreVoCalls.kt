package actions

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.device.ContourLookupTables
import app.device.DescribedLabel
import app.device.DurationStyle
import app.device.TimeFormatter
import app.di4.ApplianceFormatter
import app.drying.sync.DorreVoViewModel
import appliance.config.TimeUnit
import appliance.state.MelroZa
import dorrevo.DorreVoTime
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone

// What the sync card reducer (ActionHandler kind 8) reads of the DorreVo view model.

/**
 * A drying or remaining time of [minutes] as the card shows it: "-" while the appliance is
 * unavailable or gives no time, else the abbreviated duration in minutes.
 */
internal fun DorreVoViewModel.dryingTime(minutes: Int?, isUnavailable: Boolean?, status: MelroZa): DorreVoTime {
    val label = if (minutes != null && isUnavailable != true && status != MelroZa.Offline) {
        ContourLookupTables.formatDurationValue(
            timeFormatter, minutes.toLong(), TimeUnit.MINUTE, TimeUnit.MINUTE, DurationStyle.Abbreviated,
        )
    } else {
        DescribedLabel(value = "-", description = "")
    }
    return DorreVoTime(label.value, label.description)
}

/** The card's texts, read through the view model's formatters. */
internal val DorreVoViewModel.resources: DorreVoTexts
    get() = DorreVoTexts(dorreVoConfigRepository, timeFormatter)

/** The type of the appliance the screen is for. */
internal val DorreVoViewModel.applianceType: ApplianceType
    get() = dorreVoTimeState

/** The texts of the sync card: program names, labels and the end time. */
internal class DorreVoTexts(
    private val formatter: ApplianceFormatter,
    private val timeFormatter: TimeFormatter,
) {
    /** The name of the program [programKey] of the appliance [applianceId]; null for no program. */
    fun programName(programKey: String?, applianceId: String?): String? =
        formatter.formatApplianceText(programKey, applianceId)

    fun text(key: TextKey): String = formatter.formatText(key)

    fun formatText(key: TextKey, vararg args: String): String = formatter.labelResolver.format(key, *args)

    /** Formats instants with a pattern, in a time zone and locale (the device's where null). */
    val dateFormatter: Lazy<InstantFormat> = lazy { InstantFormat(timeFormatter) }
}

/** Formats an instant with a pattern (TimeFormatter.formatInstant). */
internal class InstantFormat(private val timeFormatter: TimeFormatter) {
    fun format(instant: Instant, pattern: String?, zone: TimeZone?, locale: String?): String =
        timeFormatter.formatInstant(instant, pattern, zone, locale)
}
