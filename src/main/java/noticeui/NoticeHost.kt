package noticeui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Where a screen's notices show: its snackbar host. */
class NoticeHost(val hostState: SnackbarHostState) {
    /** Shows [message] until it is dismissed or times out. */
    suspend fun show(message: String) {
        hostState.showSnackbar(message)
    }
}

@Composable
fun rememberNoticeHost(): NoticeHost = remember { NoticeHost(SnackbarHostState()) }
