package app.semantics

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/** Compose's semantics receiver, under the name the app's semantics blocks import it by. */
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Setters the app's semantics blocks call on a receiver (Compose's SemanticsPropertiesKt setters,
 * as the compiled blocks name them).
 */
object SemanticsProperties {
    /** The text accessibility services read for the node. */
    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, text: String) {
        receiver.text = AnnotatedString(text)
    }

    /** Reports the node as a progress indicator at [progress] of the range 0..1. */
    @JvmStatic
    fun setProgress(receiver: SemanticsPropertyReceiver, progress: Float) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
    }
}
