/*
 * Composable content that shows one Text, whose string is labelProvider applied to item, and skips
 * the work when the composer allows it.
 */
package app.ui7

import adapters.ComposeBridge
import androidx.compose.runtime.Composer
import app.ui5.ChecksumHelper

class TextButtonContent(
    private val labelProvider: Function1<ChecksumHelper, String>,
    private val item: ChecksumHelper,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        // Only the second and third arguments are read, and the first is ignored. labelProvider
        // runs again on every pass that is not skipped.
        val changed = (p3 as Number).toInt()
        // Nothing to redraw when the composer may skip this group
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeBridge.Text(
                labelProvider(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
        return Unit
    }
}
