package accounts

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import carousel.CarouselPage

/** A carousel page's card, in the form in which the written-out pager bodies call it. */
object PageCards {
    /** The card of [page] under [label]; a tap runs [onClick] while [enabled]. [config] and [hasSelection] change nothing yet. */
    fun show(
        page: CarouselPage,
        config: Any?,
        label: String,
        hasSelection: Boolean,
        enabled: Boolean,
        onClick: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            Card(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth()) {
                Text(label, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(16.dp))
            }
        }
    }
}
