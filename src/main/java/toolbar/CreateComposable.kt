package toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import navigation.backNavigationIcon

/**
 * The navigation icon of a panel's top bar, kept across recompositions: a back arrow (a close
 * cross when [isClose]) that runs [onClick], labelled [contentDescription].
 */
@Composable
fun rememberCreateComposable(isClose: Boolean, onClick: () -> Unit, contentDescription: String?): @Composable () -> Unit =
    remember(isClose, onClick, contentDescription) { backNavigationIcon(isClose, onClick, contentDescription, null) }
