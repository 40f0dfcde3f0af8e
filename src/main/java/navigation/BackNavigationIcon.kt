package navigation

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * The navigation icon of a top bar: a back arrow, or a close cross when [isClose], that runs
 * [onClick] when tapped. [contentDescription] labels it for accessibility and [testTag] marks it
 * for tests; either may be left out.
 */
fun backNavigationIcon(
    isClose: Boolean = false,
    onClick: () -> Unit,
    contentDescription: String? = null,
    testTag: String? = null,
): @Composable () -> Unit = {
    IconButton(
        onClick = onClick,
        modifier = if (testTag != null) Modifier.testTag(testTag) else Modifier,
    ) {
        Icon(
            imageVector = if (isClose) Icons.Filled.Close else Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = contentDescription,
        )
    }
}

/** The back arrow that runs [onClick]; the same as `backNavigationIcon(false, onClick)`. */
fun backNavigationIcon(onClick: () -> Unit): @Composable () -> Unit =
    backNavigationIcon(false, onClick, null, null)
