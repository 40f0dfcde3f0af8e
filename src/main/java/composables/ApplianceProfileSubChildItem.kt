package composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.elneto.ItemsProvider
import app.ui11.composeInline

/**
 * The rows of a section of the appliance profile; [kind] picks the list: 4 the section's items
 * ([first]; a tap opens the route [fifth] with [second], a NavController), 7 the provider's items
 * ([third] an ItemsProvider).
 * A composable lambda of the item scope only (a 2-parameter form too would make the runtime's
 * arity check fail).
 */
class ApplianceProfileSubChildItem(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val rows: List<*> = when (kind) {
            7 -> (third as ItemsProvider).items.orEmpty()
            else -> (first as List<*>)
        }
        val navController = second as? NavController
        val route = fifth as? String
        composeInline(composer as Composer, 0) {
            Column(Modifier.fillMaxWidth()) {
                rows.forEach { row ->
                    val rowModifier = if (navController != null && !route.isNullOrEmpty()) {
                        Modifier.fillMaxWidth().clickable { navController.navigate(route) }
                    } else {
                        Modifier.fillMaxWidth()
                    }
                    Text(row?.toString().orEmpty(), modifier = rowModifier.padding(16.dp))
                }
            }
        }
        return Unit
    }
}
