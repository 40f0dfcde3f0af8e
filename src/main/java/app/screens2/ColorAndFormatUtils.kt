/*
 * Provides color blending and display formatting through a companion object, plus two abstract
 * hooks that subclasses must supply: error reporting and handling an incoming Firebase message.
 * Colors are packed ARGB ints. They are unpacked to channels, converted to linear light for
 * blending, and converted back. The formatting helpers read strings, units and a date-time
 * formatter from the passed MelroZaModel, and hand the actual text building to
 * ContourLookupTables.
 */
package app.screens2

import kotlin.math.roundToInt
import app.api.Keys
import app.internal.MelroZaModel
import app.internal.stringResources
import com.google.firebase.messaging.RemoteMessage as n_2
import appliance.config.TimeUnit as DisplayTimeUnit
import app.device.ContourLookupTables
import app.device.DescribedLabel
import app.device.DurationStyle as UnitStyle
import java.text.DecimalFormat
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import shared.Clocks
import account.model.MassUnit

abstract class ColorAndFormatUtils {
    abstract fun reportError(t: Throwable)

    abstract fun onMessageReceived(remoteMessage: n_2)

    companion object {
        // Applies the standard sRGB decoding curve: a straight line near black and a 2.4 power
        // above it, so 0.5 maps to about 0.214.
        fun srgbToLinear(component: Float): Float {
            return if (component <= 0.04045f) component / 12.92f
            else Math.pow(((component + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()
        }

        // Inverse of srgbToLinear; the exponent is 1/2.4, so 0.5 maps back to about 0.735.
        fun linearToSrgb(component: Float): Float {
            return if (component <= 0.0031308f) component * 12.92f
            else (Math.pow(component.toDouble(), 0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }

        fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
            // Equal colors skip the conversion round trip and come back exactly.
            if (startColor == endColor) return startColor
            val startA = (startColor shr 24 and 0xFF) / 255.0f
            val startR = srgbToLinear((startColor shr 16 and 0xFF) / 255.0f)
            val startG = srgbToLinear((startColor shr 8 and 0xFF) / 255.0f)
            val startB = srgbToLinear((startColor and 0xFF) / 255.0f)
            val endA = (endColor shr 24 and 0xFF) / 255.0f
            val endR = srgbToLinear((endColor shr 16 and 0xFF) / 255.0f)
            val endG = srgbToLinear((endColor shr 8 and 0xFF) / 255.0f)
            val endB = srgbToLinear((endColor and 0xFF) / 255.0f)
            // Alpha is blended directly, while the color channels are blended in linear light,
            // which keeps midpoints from looking too dark; black to white at 0.5 gives 0xFFBCBCBC
            // rather than 0xFF808080.
            val a = (endA - startA) * fraction + startA
            val interpolatedR = (endR - startR) * fraction + startR
            val interpolatedG = (endG - startG) * fraction + startG
            val interpolatedB = (endB - startB) * fraction + startB
            val r = linearToSrgb(interpolatedR) * 255.0f
            val g = linearToSrgb(interpolatedG) * 255.0f
            val b = linearToSrgb(interpolatedB) * 255.0f
            return Math.round(a * 255.0f) shl 24 or (Math.round(r) shl 16) or (Math.round(g) shl 8) or Math.round(b)
        }

        fun formatMeasurement(melroZaModel: MelroZaModel, labelId: Int): DescribedLabel {
            val labelValue = melroZaModel.labelResources.valueFor(labelId)
            // A zero value shows as a dash in both label parts.
            if (labelValue == 0.0) return DescribedLabel("-", "-")
            // Uses default-locale formatting with no grouping and at most one decimal, so 1234.56
            // becomes 1234.6 and 72.0 becomes 72.
            val formattedValue = DecimalFormat().apply {
                isGroupingUsed = false
                maximumFractionDigits = 1
                isDecimalSeparatorAlwaysShown = false
            }.format(labelValue)
            val formattedLabel = melroZaModel.stringResources.getFormattedString(melroZaModel.labelResources.formatKey(), formattedValue)
            // Missing units, or units with no mass unit, fall back to kilograms.
            val unit = when (melroZaModel.labelResources.measurementUnits()?.massUnit ?: MassUnit.KiloGram) {
                MassUnit.KiloGram -> "readerlabel_kilograms"
                MassUnit.Pound -> "readerlabel_lbs"
            }
            // The plural form is chosen by the rounded value, so 72.4 counts as 72.
            val pluralUnit = melroZaModel.stringResources.getPluralString(Keys.textKey(unit), labelValue.roundToInt(), formattedValue).trim()
            // Keeps only the text after the first space, or the whole string when it has none; the
            // formatted value is put back in front below.
            val combinedLabel = pluralUnit.substringAfter(' ', pluralUnit).trim()
            return DescribedLabel(formattedLabel, "$formattedValue $combinedLabel")
        }

        fun formatDuration(melroZaModel: MelroZaModel, timeInSeconds: Int): String {
            // The unit is fixed to SECOND, so the when below always picks DateTimeUnit.SECOND.
            val unit = DisplayTimeUnit.SECOND
            val formatter = melroZaModel.dateTimeFormatter
            var instant = Clocks.now()
            val dateTimeUnit = when (unit) {
                DisplayTimeUnit.DAY -> DateTimeUnit.DAY
                DisplayTimeUnit.HOUR -> DateTimeUnit.HOUR
                DisplayTimeUnit.MINUTE -> DateTimeUnit.MINUTE
                DisplayTimeUnit.SECOND -> DateTimeUnit.SECOND
                DisplayTimeUnit.MILLISECOND -> DateTimeUnit.MILLISECOND
                else -> null
            }
            if (dateTimeUnit != null) {
                // The result is the wall-clock time timeInSeconds from now, formatted as a
                // date-time; negative values give a time in the past.
                instant = instant.plus(timeInSeconds, dateTimeUnit, TimeZone.currentSystemDefault())
            }
            return ContourLookupTables.formatDateTime(formatter, Clocks.toDisplayTime(instant))
        }

        fun formatElapsedTime(
            melroZaModel: MelroZaModel,
            timeInSeconds: Int,
            startTimeUnit: DisplayTimeUnit = DisplayTimeUnit.SECOND,
            style: UnitStyle = UnitStyle.Abbreviated
        ): String {
            val formatter = melroZaModel.dateTimeFormatter
            // MINUTE is passed as the fourth argument on every call; only the start unit and style
            // come from the caller.
            return ContourLookupTables.formatDurationText(formatter, timeInSeconds, startTimeUnit, DisplayTimeUnit.MINUTE, style)
        }

        fun formatElapsedTimeParts(
            melroZaModel: MelroZaModel,
            timeInSeconds: Int,
            startTimeUnit: DisplayTimeUnit = DisplayTimeUnit.SECOND
        ): DescribedLabel {
            val formatter = melroZaModel.dateTimeFormatter
            // Same as formatElapsedTime but returns a DescribedLabel and always uses the
            // abbreviated style.
            return ContourLookupTables.formatDurationLabel(formatter, timeInSeconds, startTimeUnit, DisplayTimeUnit.MINUTE, UnitStyle.Abbreviated)
        }

        // These helpers return Unit rather than Nothing, so the compiler still treats code after a
        // call as reachable.
        fun throwIllegalArgument(message: String) {
            throw IllegalArgumentException(message)
        }

        fun throwIllegalState(message: String) {
            throw IllegalStateException(message)
        }

        // Throws the same exception type as throwIllegalState; only the name differs.
        fun throwInvalidState(message: String) {
            throw IllegalStateException(message)
        }
    }
}
