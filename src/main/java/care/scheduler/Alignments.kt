package care.scheduler

/** How a layout places its content inside itself (Compose's alignment). */
typealias Alignment = androidx.compose.ui.Alignment

/** The alignments of the layouts. */
object Alignments {
    /** The alignment a layout takes when none is given: the top start corner (ui.layout.Arrangement.DEFAULT). */
    val Default: Alignment = ui.layout.Arrangement.DEFAULT
}
