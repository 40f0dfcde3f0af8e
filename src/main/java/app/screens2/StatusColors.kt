package app.screens2

import androidx.compose.runtime.Composer
import app.card.CardColor

/** The colours of the air quality bands, in the form the compiled rows read them (app.country.select.ReadingsBridge). */
object StatusColors {
    /** The colour a reading of band [level] is drawn in ([qualityColor]), as its packed value; [composer] is the caller's. */
    @JvmStatic
    fun colorFor(level: CardColor, @Suppress("UNUSED_PARAMETER") composer: Composer): Long =
        qualityColor(level).value.toLong()
}
