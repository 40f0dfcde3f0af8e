package app.ui7

import v0.z1_2
import yu.ChecksumHelper

class TextButtonContent(
    private val labelProvider: Function1<ChecksumHelper, String>,
    private val item: ChecksumHelper,
    private val caseId: Int
) : Function3<Any?, Any?, Any?, Any> {

    /**
     * p2 is the composer and p3 the changed bitmask; p1 is not read.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as y0.p_2
        val changed = (p3 as Number).toInt()
        // Nothing to redraw when the composer may skip this group
        if ((changed and 0x11) == 16 && composer.A()) {
            composer.N()
        } else {
            // The label is recomputed from the item on every pass that does not skip.
            z1_2.b(
                labelProvider(item), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        }
        return Unit
    }
}
