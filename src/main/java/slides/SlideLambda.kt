package slides

import androidx.compose.ui.unit.IntSize

/**
 * The merged size lambda class of expand and shrink transitions: [kind] 2 gives the size that
 * entering content starts from, kind 4 the size that leaving content ends at; both are [origin],
 * whatever the full size.
 */
class SlideLambda(private val kind: Int, private val origin: Any?) : (IntSize) -> IntSize {
    override fun invoke(fullSize: IntSize): IntSize = when (kind) {
        2, 4 -> origin as IntSize
        else -> origin as? IntSize ?: fullSize
    }
}
