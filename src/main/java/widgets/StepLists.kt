/*
 * Shows a recipe's steps as text lines in one column, optionally prefixed with their position;
 * StepLists.list reaches the same composable for callers that hold a Composer.
 */
package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.ui11.composeInline
import theme.AppTheme

/** A recipe's [steps], one a line, numbered from 1 where [numbered]. */
@Composable
fun StepList(steps: List<String>, numbered: Boolean) {
    Column {
        // forEachIndexed counts from 0, so the first step "Mix" shows as "1. Mix".
        steps.forEachIndexed { i, step ->
            Text(if (numbered) "${i + 1}. $step" else step, color = AppTheme.colors.textPrimary)
        }
    }
}

/** [StepList] in compiled form. */
object StepLists {
    @JvmStatic
    fun list(steps: List<String>, numbered: Boolean, composer: Composer, changed: Int) {
        composeInline(composer, changed) { StepList(steps, numbered) }
    }
}
