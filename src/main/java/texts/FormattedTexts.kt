// Stands in for a formatted text composable in compiled form; the merged lambda app.ui.SwitchLambda2 names it here.

package texts

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/** Texts in the compiled form (with their composer). */
object FormattedTexts {
    /** Shows [template] filled with [args] ([tag] names the text for tests). */
    fun show(tag: String, template: String, composer: Composer, args: Array<Any?>) {
        val body: @Composable () -> Unit = { Text(String.format(template, *args)) }
        composer.startReplaceGroup(-1402145121)
        composableLambdaInstance(-1402145121, true, body).invoke(composer, 0)
        composer.endReplaceGroup()
    }
}
