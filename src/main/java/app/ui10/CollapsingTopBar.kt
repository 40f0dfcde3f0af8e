package app.ui10

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable

/** The scroll behaviour of a top bar that collapses while its content scrolls. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberCollapsingTopBarState(): TopAppBarScrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
