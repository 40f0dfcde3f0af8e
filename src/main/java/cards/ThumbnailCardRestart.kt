/*
 * Holds one ThumbnailCard call's arguments so the card can be drawn again with exactly those
 * values.
 */
package cards

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui11.ErrorHandler

/** The restart block of [ErrorHandler.ThumbnailCard]: draws the card again with the same values. */
class ThumbnailCardRestart(
    private val title: String,
    private val description: String,
    private val thumbnailUrl: String,
    private val tags: List<*>?,
    private val compact: Boolean,
    private val onClick: Function0<Any?>,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The passed int is ignored in favour of the stored flags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // Bit 0 is set on the stored changed flags, which updateChangedFlags adjusts, before they
        // are passed with the stored defaults.
        ErrorHandler.ThumbnailCard(
            title, description, thumbnailUrl, tags, compact, onClick, composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}
