package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.Keys
import app.connectivity2.ResourceStrings

/**
 * What a screen shows instead of its content: a progress indicator while [isLoading], else, when
 * [hasError], the error [title] and [message] (the generic error texts when null) with a retry
 * button that runs [onRetry].
 */
@Composable
fun LoadingErrorContent(
    title: String?,
    message: String?,
    isLoading: Boolean,
    hasError: Boolean,
    onRetry: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (isLoading) {
            CircularProgressIndicator()
        } else if (hasError) {
            Text(
                title ?: ResourceStrings.getString2(Keys.keyOf("Error_SomethingWentWrong_Title")),
                style = MaterialTheme.typography.titleMedium,
            )
            if (message != null) {
                Text(message, style = MaterialTheme.typography.bodyMedium)
            }
            Button(onClick = onRetry) {
                Text(ResourceStrings.getString2(Keys.keyOf("TryAgain_Button")))
            }
        }
    }
}
