package Gf

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The filter menu's icon while a filter reports its remaining life: a progress ring at [progress] (a fraction, or a percentage above 1). */
class FilterProgressIcon(private val progress: Float) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val fraction = (if (progress > 1f) progress / 100f else progress).coerceIn(0f, 1f)
        val body: @Composable () -> Unit = { CircularProgressIndicator(progress = { fraction }, modifier = Modifier.size(24.dp)) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
