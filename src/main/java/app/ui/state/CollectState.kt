package app.ui.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import checkout.StatefulViewModel

/** The state of this view model as Compose state, updated while the screen is shown. */
@Composable
fun <S> StatefulViewModel<S>.collectState(): State<S> = readOnlyState.collectAsState()
