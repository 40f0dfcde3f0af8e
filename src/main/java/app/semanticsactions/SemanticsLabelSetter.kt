package app.semanticsactions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Sets [description] as the content description of the semantics receiver it is handed. */
class SemanticsLabelSetter(private val description: String, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        (receiver as SemanticsPropertyReceiver).contentDescription = description
    }
}
