@file:JvmName("HomeScreens")

package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import sanity.model.ErrorType

/**
 * The error shown in place of content that could not be loaded (app.dispatch4.BoundArgAction kind
 * 6 restarts it): a failed network ([ErrorType.NETWORK_ERROR]) says the app could not connect, any
 * other failure that something went wrong; the button under it runs [onRetry].
 */
@Composable
fun HomeErrorView(errorType: ErrorType, onRetry: () -> Unit) {
    val labels = LabelResolver()
    val title = when (errorType) {
        ErrorType.NETWORK_ERROR -> "Error_CouldNotConnect_Header"
        ErrorType.OTHER_ERROR -> "Error_SomethingWentWrong_Title"
    }
    Column(modifier = Modifier.padding(16.dp)) {
        Text(text = labels.getString(title))
        TextButton(onClick = onRetry) {
            Text(text = labels.getString("TryAgain_Button"))
        }
    }
}
