package app.privacy

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.animation.LogLevel2
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.ui.components.MarkdownText
import org.koin.compose.koinInject
import theme.AppTheme

/**
 * Messages for the data privacy screen that wait until it is shown (each a level and the key of
 * its text); [showPendingMessages] shows and removes them.
 */
object PendingPrivacyMessages {
    private val queue = ArrayDeque<Pair<LogLevel2, TextKey>>()

    @Synchronized
    fun post(level: LogLevel2, text: TextKey) {
        queue.addLast(level to text)
    }

    @Synchronized
    fun take(): Pair<LogLevel2, TextKey>? = queue.removeFirstOrNull()
}

/** Shows, one after the other, the messages waiting for the data privacy screen. */
suspend fun showPendingMessages(snackbar: SnackbarController, labelResolver: LabelResolver) {
    while (true) {
        val (level, text) = PendingPrivacyMessages.take() ?: return
        snackbar.show(level, labelResolver.getString(text))
    }
}

/** The data privacy screen's body: the data privacy text with its links. */
@Composable
fun DataPrivacyBody() {
    val labelResolver: LabelResolver = koinInject()
    Column(modifier = Modifier.fillMaxSize().padding(AppTheme.spacing.large)) {
        MarkdownText(
            modifier = Modifier.testTag("DataPrivacyView body"),
            text = labelResolver.getString("Consents_DataPrivacy"),
            style = AppTheme.typography.body,
            color = AppTheme.colors.textSecondary,
        )
    }
}
