/*
 * Draws one favourite card: d builds the card as a composable lambda and then runs it at once on
 * the composer the caller passes in. The card is a clickable Material card with an optional
 * leading icon, then the title and one short line per row below it. Rows arrive untyped, so only
 * the ab.FavoriteCardRow entries of a list are drawn.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

/** The favourite card in the compiled form the favourites screens call it (`app.ui11.FavoriteCard.d`). */
object FavoriteCard {
    /**
     * The card titled [title] with its [rows] (ab.FavoriteCardRow rows) under it and the [leadingIcon] (a
     * drawable, none when null) before it; a tap runs [onClick]; [contentDescription] names its
     * action for accessibility.
     */
    @JvmStatic
    fun d(
        modifier: Modifier?,
        title: String,
        rows: Any?,
        leadingIcon: Int?,
        selected: Boolean,
        pinned: Boolean,
        showDivider: Boolean,
        dense: Boolean,
        contentDescription: String?,
        trailing: Any?,
        onClick: Function0<Any?>,
        loading: Boolean,
        testTag: String?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        // The card is held in a lambda so that it can be invoked with the caller's own composer
        // and change flags, not as a direct composable call.
        val body: @Composable () -> Unit = {
            Card(
                onClick = { onClick() },
                modifier = (modifier ?: Modifier).fillMaxWidth().semantics { if (contentDescription != null) this.contentDescription = contentDescription },
            ) {
                Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Null and 0 both mean no icon, because FavoriteCardIcons.i returns 0 for an
                    // empty or unknown name and 0 is not a valid resource id.
                    if (leadingIcon != null && leadingIcon != 0) {
                        Icon(painterResource(leadingIcon), contentDescription = null, modifier = Modifier.padding(end = 12.dp).size(24.dp))
                    }
                    // The weight gives the text column the width left beside the icon.
                    Column(modifier = Modifier.weight(1f)) {
                        // Rows that are not a list become an empty list, and entries of other
                        // types are skipped; for example, [row, "x"] draws a single line.
                        Text(title, style = MaterialTheme.typography.titleSmall)
                        (rows as? List<*>).orEmpty().filterIsInstance<ab.FavoriteCardRow>().forEach { row ->
                            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.padding(top = 4.dp)) {
                                // A row icon of 0 means the row has no icon, as with the leading
                                // icon.
                                if (row.icon != 0) {
                                    Icon(painterResource(row.icon), contentDescription = null, modifier = Modifier.padding(end = 8.dp).size(16.dp))
                                }
                                Text(row.text, style = MaterialTheme.typography.bodySmall)
                            }
                        }
                    }
                }
            }
        }
        // The call passes changed with its lowest bit set; for example, 4 becomes 5.
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>).invoke(composer, changed or 1)
    }
}
