package outlines.content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import app.connectivity2.localized

/** Content steps of the written-out screen bodies, shared by several of them. */
object ContentOutlines {
    /** The text of the label key [key] in the app's language. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun localizedString(key: String, composer: Composer, changed: Int): String = localized(key)

    /** Draws [content] in the node just started, then ends that node when [endNode]. */
    @JvmStatic
    fun emitContent(changed: Int, content: ComposableLambda, composer: Composer, endNode: Boolean) {
        content.invoke(composer, changed)
        if (endNode) composer.endNode()
    }
}
