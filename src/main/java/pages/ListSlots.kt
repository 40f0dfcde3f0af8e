package pages

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import app.ui11.composeInline

/** Shared list item bodies in compiled form (item scope, composer, changed flags). */
object ListSlots {
    /** A full-width divider between two list items. */
    val separator: Function3<Any?, Composer, Int, Unit> = { _, composer, changed ->
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeInline(composer, 0) { HorizontalDivider() }
        }
    }
}
