package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

/**
 * The app's scaffold around [navController]'s graph: the screen's [topBar], with a back button
 * before it when [showBackButton], and [content] below.
 */
@Composable
fun AppNavScaffold(
    navController: NavController,
    topBar: @Composable () -> Unit,
    showBackButton: Boolean = true,
    content: @Composable () -> Unit = {},
) {
    Column {
        Row {
            if (showBackButton) {
                IconButton(onClick = { navController.popBackStack() }) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            }
            topBar()
        }
        content()
    }
}
