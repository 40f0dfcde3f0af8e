package shared

import checkout.StatefulViewModel

/** The state [viewModel] holds now (the current value of its state flow). */
fun <S> currentState(viewModel: StatefulViewModel<S>): S = viewModel.getState()

/** The state this view model holds now, as its own members read it. */
@JvmName("currentStateOf")
fun <S> StatefulViewModel<S>.currentState(): S = getState()
