package app.theme

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

/** Content drawn inside a provided theme: runs [content]. [kind] is the creating lambda's number. */
class ThemedContent(private val content: ComposableLambda, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        content.invoke(composer, changed)
    }
}
