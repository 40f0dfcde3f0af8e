@file:JvmName("FullPanelHeader")

package app.ui5

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import topbar.BackHandlerState

/**
 * [FullPanel] under [header], with a back button when [showBackButton] (it hands on to the
 * system back) and [content] as its body.
 */
@Composable
fun FullPanel(
    showBackButton: Boolean,
    header: String,
    content: @Composable () -> Unit = {},
) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    FullPanel(
        title = header,
        backHandlerState = if (showBackButton) BackHandlerState(onClick = { dispatcher?.onBackPressed() }) else null,
        content = content,
    )
}
