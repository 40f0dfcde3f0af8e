package app.ui10

import androidx.compose.runtime.Composable
import app.status.AppStatus

/** The full-screen status page that stands in for the main screen's content while [status] holds (AppStatusScreen). */
@Composable
fun ErrorStateView(status: AppStatus) {
    AppStatusScreen(status)
}
