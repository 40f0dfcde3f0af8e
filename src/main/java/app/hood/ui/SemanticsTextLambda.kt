/*
 * Sets a content description from title and value, with kind choosing how the two are joined and
 * how nulls appear.
 */
package app.hood.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

class SemanticsTextLambda(
    val kind: Int,
    val title: String?,
    val value: String?,
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val semanticsPropertyReceiver = obj as SemanticsPropertyReceiver
        when (kind) {
            0 -> {
                // title wins when it is non-null. Otherwise value is used, and when both are null
                // the description is empty.
                semanticsPropertyReceiver.contentDescription = title ?: value.orEmpty()
                return Unit
            }
            1 -> {
                // Null parts become empty text but the space stays, so a null title with value 5
                // gives " 5".
                semanticsPropertyReceiver.contentDescription = (title ?: "") + " " + (value ?: "")
                return Unit
            }
            2, 3, 4 -> {
                // String templates write a null as the text null. For example, title Fan with a
                // null value gives "Fan, null".
                semanticsPropertyReceiver.contentDescription = "$title, $value"
                return Unit
            }
            5 -> {
                semanticsPropertyReceiver.contentDescription = "$title $value"
                return Unit
            }
            else -> {
                semanticsPropertyReceiver.contentDescription = "$title, $value"
                return Unit
            }
        }
    }
}
