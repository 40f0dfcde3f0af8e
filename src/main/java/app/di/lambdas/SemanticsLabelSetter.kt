/*
 * Sets a semantics node's content description to the readable text of the AbbreviatedString it
 * holds, each time the block runs.
 */
package app.di.lambdas

import app.connectivity2.AbbreviatedString
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsLabelSetter(
    val content: AbbreviatedString,
    val kind: Int
) : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
        val receiver = p1
        receiver.contentDescription = content.readable
    }
}
