/*
 * Supplies the content of a tag row as a composable lambda: each non-null tag becomes a small text
 * chip on a rounded, card-coloured background, with smaller corners, padding and font when compact
 * is set.
 */
package chips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui11.composeInline
import theme.AppTheme

/**
 * The composable lambdas of the tag rows (merged, switched on [kind]). Kind 1 is a row's content:
 * each of [tags] as a small rounded chip, smaller still when [compact].
 */
class TagRowContent(private val tags: List<*>?, private val compact: Boolean, private val kind: Int) :
    Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Only the else branch exists, so every kind value draws the chips.
        when (kind) {
            else -> composeInline(composer, changed) {
                val colors = AppTheme.colors()
                // A null list draws nothing and null entries are skipped. For example, compact
                // gives 8 dp corners, 6 by 2 dp padding and 11 sp text; otherwise a chip gets 12
                // dp, 8 by 4 dp and 13 sp.
                tags.orEmpty().filterNotNull().forEach { tag ->
                    Text(
                        text = tag.toString(),
                        modifier = Modifier
                            .background(colors.cardBackground(), RoundedCornerShape(if (compact) 8.dp else 12.dp))
                            .padding(horizontal = if (compact) 6.dp else 8.dp, vertical = if (compact) 2.dp else 4.dp),
                        color = colors.textSecondary(),
                        fontSize = if (compact) 11.sp else 13.sp,
                    )
                }
            }
        }
    }
}
