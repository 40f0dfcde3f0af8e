package app.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline

/**
 * Items of the lazy lists that ActionHandler fills; [kind] picks the item: 2 the country list
 * ([first] the State of the (code, country) pairs, [second] the chosen code, [third] the
 * selection callback; drawn as ScreenContent's country list), 0 the shape screen's item, whose
 * view state declares nothing to show yet.
 * A composable lambda of the item scope only (a 2-parameter form too would make the runtime's
 * arity check fail).
 */
class ScreenLambda(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        when (kind) {
            2 -> ScreenContent(first as State<*>, second as String, third, 12).invoke(composer, changed)
            else -> composeInline(composer as Composer, 0) {
                Text("", modifier = Modifier.fillMaxWidth().padding(16.dp))
            }
        }
        return Unit
    }
}
