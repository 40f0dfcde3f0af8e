package rows

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui11.composeInline
import text.LabelText

/**
 * A row of a plain list in the form that code written from compiled composables calls: the
 * [label] (with the [overline] above and the [description] below where given), a divider under it
 * where [showDivider], and [onClick] on a tap while not [disabled]. The other slots (leading and
 * trailing parts, badge, test tags) are not used by the lists that call this form; [defaults] bit 0
 * leaves the [modifier] at its default.
 */
fun EntryRow(
    modifier: Modifier?,
    disabled: Boolean,
    overline: String?,
    label: LabelText,
    description: String?,
    @Suppress("UNUSED_PARAMETER") leading: Any?,
    @Suppress("UNUSED_PARAMETER") trailing: Any?,
    @Suppress("UNUSED_PARAMETER") badge: Any?,
    @Suppress("UNUSED_PARAMETER") testTag: Any?,
    @Suppress("UNUSED_PARAMETER") accessibility: Any?,
    showDivider: Boolean,
    @Suppress("UNUSED_PARAMETER") extra: Any?,
    onClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    @Suppress("UNUSED_PARAMETER") changed1: Int,
    defaults: Int,
) {
    val base = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
    composeInline(composer, changed) {
        Column(base.fillMaxWidth().clickable(enabled = !disabled && onClick != null) { onClick?.invoke() }) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
                if (!overline.isNullOrEmpty()) Text(overline)
                Text(label.text)
                if (!description.isNullOrEmpty()) Text(description)
            }
            if (showDivider) HorizontalDivider(Modifier.padding(horizontal = 16.dp))
        }
    }
}
