/*
 * Draws the fixed parts of a lazy device list that are not device rows. TitleItemContent resolves
 * and shows the list's title, and it can be called as a plain three-argument function.
 * DeviceListItems holds the divider and the closing spacer that come after the device rows.
 */
package app.recipedetails

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/** The device list's title (a composable lambda object in its compiled form). */
class TitleItemContent(private val labels: LabelResolver) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Content is wrapped in a composable lambda so that invoke can pass the scope, composer and
     * change flags it receives straight to it.
     */
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        // The title is looked up by its key through the label resolver each time Content composes.
        Text(
            text = labels.getString("Devices_Title"),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        )
    }
}

/** The fixed items after the device rows: a divider, then the space closing the list. */
object DeviceListItems {
    val trailing: @Composable LazyItemScope.() -> Unit = { HorizontalDivider(Modifier.padding(top = 8.dp)) }
    val closing: @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(48.dp)) }
}
