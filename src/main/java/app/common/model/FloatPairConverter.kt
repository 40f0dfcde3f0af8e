package app.common.model

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope

/**
 * Saves a ScrollOffsetState as a FloatArray of [offsetX, offsetY] and restores it from the first two elements.
 */
object FloatPairConverter : Saver<ScrollOffsetState, FloatArray> {

    /**
     * Expects at least two elements; a shorter array throws on restore.
     */
    override fun restore(value: FloatArray): ScrollOffsetState =
        ScrollOffsetState().apply {
            offsetX = value[0]
            offsetY = value[1]
        }

    override fun SaverScope.save(value: ScrollOffsetState): FloatArray =
        floatArrayOf(value.offsetX, value.offsetY)
}
