package app.ui10

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.listitem.ItemTitle
import app.listitem.ListItemAccessory
import app.listitem.ListItemControl
import app.listitem.TrailingIcon
import app.listitem.TrailingLabel
import app.navigation9.composeInto

/**
 * [renderTile] in the compiled form that hand-written Java screens call (13 values, the composer,
 * two changed ints and the defaults mask: a set bit n means value n takes its default), with the
 * controls those screens build drawn as the row's own controls: an items.ItemLayout as its radio
 * mark (app.listitems.ListItemData) and a Gu.ScaffoldParams as its switch (app.listitem.ScaffoldParams,
 * held while in progress).
 */
object TileCalls {

    /** The Java screens' name of the call: `ContentRendererKt.renderTile(...)` / `ListItem(...)`. */
    object ContentRendererKt {
        @JvmStatic
        fun renderTile(
            modifier: Modifier?,
            clickable: Boolean,
            overline: String?,
            title: ItemTitle,
            supportingContent: SupportingContent?,
            trailingText: String?,
            trailingLabel: TrailingLabel?,
            trailingIcon: TrailingIcon?,
            leadingControl: ListItemControl?,
            trailingControl: ListItemControl?,
            showDivider: Boolean,
            accessory: ListItemAccessory?,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) {
            composeInto(composer, changed) {
                renderTile(
                    modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                    clickable = if (defaults and 2 != 0) true else clickable,
                    overline = if (defaults and 4 != 0) null else overline,
                    title = title,
                    supportingContent = if (defaults and 16 != 0) null else supportingContent,
                    trailingText = if (defaults and 32 != 0) null else trailingText,
                    trailingLabel = if (defaults and 64 != 0) null else trailingLabel,
                    trailingIcon = if (defaults and 128 != 0) null else trailingIcon,
                    leadingControl = if (defaults and 256 != 0) null else controlOf(leadingControl),
                    trailingControl = if (defaults and 512 != 0) null else controlOf(trailingControl),
                    showDivider = if (defaults and 1024 != 0) false else showDivider,
                    accessory = if (defaults and 2048 != 0) null else accessory,
                    onClick = if (defaults and 4096 != 0) null else onClick,
                )
            }
        }

        /** The same row under the name the food sensor screen calls it by. */
        @JvmStatic
        fun ListItem(
            modifier: Modifier?,
            clickable: Boolean,
            overline: String?,
            title: ItemTitle,
            supportingContent: SupportingContent?,
            trailingText: String?,
            trailingLabel: TrailingLabel?,
            trailingIcon: TrailingIcon?,
            leadingControl: ListItemControl?,
            trailingControl: ListItemControl?,
            showDivider: Boolean,
            accessory: ListItemAccessory?,
            onClick: (() -> Unit)?,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int,
        ) = renderTile(
            modifier, clickable, overline, title, supportingContent, trailingText, trailingLabel, trailingIcon,
            leadingControl, trailingControl, showDivider, accessory, onClick, composer, changed, changed1, defaults,
        )

        private fun controlOf(control: ListItemControl?): ListItemControl? = when (control) {
            is items.ItemLayout -> app.listitems.ListItemData(control.contentDescription, control.selected, control.flags)
            is Gu.ScaffoldParams -> app.listitem.ScaffoldParams(
                checked = control.checked,
                enabled = !control.inProgress,
                onCheckedChange = control.onCheckedChange,
            )
            else -> control
        }
    }
}
