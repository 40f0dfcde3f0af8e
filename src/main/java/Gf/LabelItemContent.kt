/*
 * Draws a lazy list's title row. invoke passes the call on to a composable lambda, whose compiled
 * form takes the composer and the changed flags. That lambda runs Content, which picks a label key
 * by kind and shows the resolved text.
 */
package Gf

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver

/**
 * A list's label row (a composable lambda object in its compiled form): kind 1 the device list's
 * title, kind 4 the device section's title.
 */
class LabelItemContent(private val labels: LabelResolver, private val kind: Int) : Function3<LazyItemScope, Composer, Int, Unit> {
    private val content: @Composable LazyItemScope.() -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        (content as Function3<LazyItemScope, Composer, Int, Unit>).invoke(scope, composer, changed)
    }

    @Composable
    fun Content() {
        // Kind 4 takes the section title key. Every other kind, such as 1, gets the list title
        // key.
        val key = if (kind == 4) "DeviceSection_Title" else "DeviceList_Title"
        Text(
            text = labels.getString(key),
            style = MaterialTheme.typography.titleMedium,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        )
    }
}
