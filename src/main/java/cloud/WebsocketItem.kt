/*
 * List entries chosen by kind. Kind 0 shows a Websocket row whose accent icon follows the
 * isWebsocketMocked flag, followed by a spacer of 16. Any other kind shows a "Don't mock any API"
 * row.
 */
package cloud

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.actions2.ActionViewModel
import app.account.EventEmitter
import app.filter3.ActionThunk
import app.listitem.AccentIcon
import app.listitem.ListItemPosition
import app.care.debugmenu.AppState
import app.ui10.DividerKt
import cloud.DebugRows as SnackBarHost

@Composable
fun LazyItemScope.WebsocketItem(kind: Int, callbacks: ActionViewModel, state: MutableState<AppState>) {
    when (kind) {
        0 -> {
            // Reading state.value subscribes this item to the state, so the icon updates when the
            // flag changes.
            val isWebsocketMocked = state.value.isWebsocketMocked
            SnackBarHost.Item(
                position = ListItemPosition.SINGLE,
                icon = if (isWebsocketMocked) AccentIcon.accentIcon else null,
                trailing = remember(callbacks, state) {
                    // The cast only widens the declared type for EventEmitter. The same state
                    // object is passed.
                    @Suppress("UNCHECKED_CAST") EventEmitter(callbacks, state as MutableState<Any?>, 14)
                },
                text = "Websocket"
            )
            DividerKt.Spacer(16)
        }

        else -> {
            val mockedApis = state.value.mockedApis
            SnackBarHost.Item(
                position = ListItemPosition.SINGLE,
                icon = if (mockedApis.isEmpty()) AccentIcon.accentIcon else null,
                trailing = remember(callbacks) {
                    ActionThunk(callbacks, 18)
                },
                text = "Don't mock any API"
            )
        }
    }
}
