package app.common

import checkout.StatefulViewModel

/** The state the view model holds right now. */
fun <S> StatefulViewModel<S>.currentState(): S = state.value
