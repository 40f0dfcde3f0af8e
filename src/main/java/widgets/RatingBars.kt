package widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.draw.alpha
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui11.composeInline

/** Rating bars of the hand-compiled screens, in the compiled form their calls use. */
object RatingBars {
    /** Five stars, the first [rating] drawn full and the rest faint; tapping star n reports n to [onRate]. [style] is kept for the caller. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun ratingBar(modifier: Modifier?, style: Int, rating: Int, onRate: Function1<*, *>, composer: Composer, changed: Int) {
        val rate = onRate as Function1<Int, Any?>
        composeInline(composer, changed) {
            Row(modifier = modifier ?: Modifier) {
                for (star in 1..5) {
                    IconButton(onClick = { rate(star) }) {
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = star.toString(),
                            modifier = Modifier.alpha(if (star <= rating) 1f else 0.3f),
                        )
                    }
                }
            }
        }
    }
}
