package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/** The loading and error state of a screen, in the form in which the written-out screen bodies call it. */
object LoadingViews {
    /**
     * A progress indicator while [isLoading]; otherwise [errorText] (when there is one) with a retry
     * button when [allowRetry].
     */
    fun loadingState(
        modifier: Modifier?,
        title: String?,
        isLoading: Boolean,
        errorText: String?,
        allowRetry: Boolean,
        onRetry: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        composeInline(composer, 0) {
            Column(
                modifier = (modifier ?: Modifier).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                if (title != null) Text(title)
                if (isLoading) {
                    CircularProgressIndicator()
                } else if (errorText != null) {
                    Text(errorText)
                    if (allowRetry) {
                        TextButton(onClick = onRetry) { Text(LabelResolver.getString(Keys.textKey("TryAgain_Button"))) }
                    }
                }
            }
        }
    }
}
