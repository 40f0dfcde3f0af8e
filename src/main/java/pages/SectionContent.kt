package pages

import androidx.compose.runtime.Composer

/**
 * The fixed list item bodies of a settings page in compiled form (item scope, composer, changed
 * flags), chosen by [kind]. No file gives what kinds 11 to 14 (the header and the sections after
 * the power mode section) show, so they draw nothing.
 */
class SectionContent(
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
