// Stands in for the content colour composition local and a themed content lambda; the merged lambda app.ui.SwitchLambda2 names it here.

package theme

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import composables.ComposableBlock

/** The content colour local. */
class ContentColorLocal {
    fun provide(color: Color): ProvidedValue<Color> = LocalContentColor provides color
}

object ContentLocals {
    val contentColor = ContentColorLocal()
}

/** [content] inside [padding] ([kind] 1). */
class ThemedContentLambda(
    private val padding: androidx.compose.foundation.layout.PaddingValues,
    private val content: ComposableBlock,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    private val body: @Composable () -> Unit = {
        Box(Modifier.padding(padding)) { content.call(this, androidx.compose.runtime.currentComposer, 0) }
    }
}
