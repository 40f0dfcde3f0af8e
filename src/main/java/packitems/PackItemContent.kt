/*
 * Implements the three-argument function type directly, so a caller composes the row by invoking
 * it with a row scope, a composer and changed flags.
 */
package packitems

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import app.ui11.composeInline
import storage.PackMethod

/** A pack item's row (kind 11): the method's [title] above its [body]. */
class PackItemContent(
    private val method: PackMethod,
    private val labelResolver: LabelResolver,
    private val title: String,
    private val body: String,
    private val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        composeInline(composer, changed) {
            // The texts sit in their own Column, so they stack vertically inside the caller's row.
            Column {
                // Both styles come from the current MaterialTheme typography.
                Text(title, style = MaterialTheme.typography.titleSmall)
                Text(body, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
