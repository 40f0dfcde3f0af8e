package app.ui11

import app.device.DescribedLabel
import app.device.DurationStyle
import app.internal.MelroZaModel
import app.screens2.ColorAndFormatUtils
import appliance.config.TimeUnit
import componentvalue.OptionKey
import options.ApplianceSelectOption

// What ShoppingCartUi.createEstimatedTimeModel (the estimated time option of a dryer) calls under
// the names it gives them.

/** The key of the option. */
fun ApplianceSelectOption.key(): String = key

/** The values the option offers. */
fun ApplianceSelectOption.range(): IntProgression = timeOptions()

/** Whether the option can be changed. */
fun ApplianceSelectOption.isActive(): Boolean = isEnabled()

/** An option as a selection shows it: its [name] (the option's title) and the text of its [value]. */
data class OptionChoice(val name: String, val value: String)

/** The option [key] as a selection shows it; [case] is the key kind it is read as (None: the key itself). */
fun MelroZaModel.getOptionValue(key: String, case: OptionKey): OptionChoice =
    OptionChoice(label(key, text.TextCase.None).title, formatValue(key))

/** The label of the option [key]. */
fun MelroZaModel.getLabel(key: String): OptionLabel = label(key, text.TextCase.None)

/**
 * [ColorAndFormatUtils.formatElapsedTime] in its compiled default form: a null [startTimeUnit] or
 * [style] takes the function's default ([defaults] is the caller's mask; explicit values win).
 */
fun ColorAndFormatUtils.Companion.formatElapsedTime(
    model: MelroZaModel,
    timeInSeconds: Int,
    startTimeUnit: TimeUnit?,
    style: DurationStyle?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
): String = formatElapsedTime(model, timeInSeconds, startTimeUnit ?: TimeUnit.SECOND, style ?: DurationStyle.Abbreviated)

/** [ColorAndFormatUtils.formatElapsedTimeParts] in its compiled default form (as [formatElapsedTime]). */
fun ColorAndFormatUtils.Companion.formatElapsedTimeParts(
    model: MelroZaModel,
    timeInSeconds: Int,
    startTimeUnit: TimeUnit?,
    @Suppress("UNUSED_PARAMETER") defaults: Int,
): DescribedLabel = formatElapsedTimeParts(model, timeInSeconds, startTimeUnit ?: TimeUnit.SECOND)
