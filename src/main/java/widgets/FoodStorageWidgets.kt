package widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.invokeContent
import storage.PackMethod

/** The title of a pack method: the label keyed by the method's name (placeholder key). */
fun packMethodTitle(method: PackMethod, labelResolver: LabelResolver): String =
    labelResolver.getString(Keys.keyOf(method.name))

/**
 * The content of the tab [selectedIndex]: [content] (a composable lambda object of the index) drawn for it;
 * a remembered composable lambda is called with the index itself (Kotlin's function-arity check does not
 * take it for a one-parameter lambda).
 */
@Composable
fun IndexedContent(selectedIndex: Int, content: Any?) {
    Box {
        if (content is ComposableLambda) content.invoke(selectedIndex, currentComposer, 0)
        else invokeContent(content, selectedIndex, currentComposer, 0)
    }
}
