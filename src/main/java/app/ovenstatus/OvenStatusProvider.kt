package app.ovenstatus

import app.core.Translator
import app.duration.DurationTexts
import appliance.oven.CavityPosition
import appliance.oven.Oven
import org.koin.core.component.KoinComponent

/**
 * What an oven's home card needs for its status line: the [oven], the cavity it shows
 * ([cavityId]), the [translator] and the [durationFormatter] of a countdown.
 */
class OvenStatusProvider(val oven: Oven, val cavityId: CavityPosition) : KoinComponent {
    val translator: Translator = Translator()
    val durationFormatter: OvenDurationFormatter = OvenDurationFormatter()
}

/** Formats a countdown of an oven's card. */
class OvenDurationFormatter {
    /** [seconds] as "h:mm", or with [withSeconds] "h:mm:ss". */
    fun format(seconds: Number, withSeconds: Boolean): String =
        DurationTexts.format(withSeconds, seconds, true) ?: ""
}
