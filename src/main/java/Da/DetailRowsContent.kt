/*
 * Draws a cleaning's detail rows inside a lazy list item, as a composable lambda object. Compose
 * calls invoke with the item scope, which runs the stored content lambda and, through it, Content.
 * Content renders the captured rows in list order, one horizontal row each.
 */
package Da

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import Wf.DetailRow

/**
 * The detail rows of a cleaning (a composable lambda object in its compiled form; kind 15, the
 * only one built): each row's icon, title, value and subtitle.
 */
class DetailRowsContent(private val kind: Int, private val rows: List<DetailRow>) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * The lambda is created once per object and reused on every invoke.
     */
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    /**
     * The composable lambda is called through its compiled three-argument form, passing on the
     * scope, composer and flags.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        Column(Modifier.padding(horizontal = 16.dp)) {
            // An empty rows list leaves the column with nothing in it.
            rows.forEach { row ->
                Row(Modifier.padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    val icon = row.icon
                    // A row without an icon gets neither the icon nor the 12 dp spacer, so its
                    // text starts at the row's edge.
                    if (icon != null) {
                        Icon(painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
                        Spacer(Modifier.width(12.dp))
                    }
                    // The texts stack in order: title, then value, then subtitle.
                    Column {
                        Text(row.title, style = MaterialTheme.typography.bodyMedium)
                        // A null value or subtitle is skipped, so a row can show just its title.
                        row.value?.let { Text(it, style = MaterialTheme.typography.bodyLarge) }
                        row.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    }
                }
            }
        }
    }
}
