package app.ui11

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/** A section that opens and closes under its header, in compiled form. */
object CollapsibleSection {
    /**
     * The header (the [iconRes] drawable, 0 for none, then [title]); a tap on it opens or closes
     * the section, which starts open when [expanded]; while open the [content] is shown under it.
     * The other slots are not given by any caller and not shown.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun section(
        modifier: Modifier?, p1: Any?, expanded: Boolean, p3: Any?, p4: Any?, title: String, iconRes: Int,
        p7: Long, p8: Any?, p9: Any?, p10: Any?, content: Any?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        val mod = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
        composeInline(composer, changed) {
            var open by rememberSaveable { mutableStateOf(expanded) }
            Column(mod.fillMaxWidth()) {
                Row(
                    Modifier.fillMaxWidth().clickable { open = !open }.padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (iconRes != 0) {
                        Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(title, style = MaterialTheme.typography.titleSmall)
                }
                if (open) SectionContent(content as? Function2<Composer, Int, Unit>)
            }
        }
    }

    @Composable
    private fun SectionContent(content: Function2<Composer, Int, Unit>?) {
        content?.invoke(currentComposer, 1)
    }
}
