package app.ui9

import presentation.StateHolder

/** The state its screen shows now: the current value of [holder]'s state flow. */
fun <S> stateOf(holder: StateHolder<S>): S = holder.getUiState().value
