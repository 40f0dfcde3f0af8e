@file:JvmMultifileClass
@file:JvmName("PanelKt")

package app.ui5

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.display.mode.PowerModeSetting

/**
 * The panel's list under the name that app.ui5.LabeledContent (kind 0) replays: the same list as
 * [PanelList], with the same arguments.
 */
@Composable
fun PanelContainer(
    modifier: Modifier,
    contentPadding: PaddingValues,
    enabled: Boolean,
    allowExpand: Boolean,
    hideHandle: Boolean,
    handle: (@Composable () -> Unit)?,
    color: PowerModeSetting,
    listState: LazyListState?,
    content: (LazyListScope.() -> Unit)?,
) {
    PanelList(modifier, contentPadding, enabled, allowExpand, hideHandle, handle, color, listState, content)
}
