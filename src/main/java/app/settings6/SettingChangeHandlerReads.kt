package app.settings6

import checkout.StatefulViewModel

/**
 * [StatefulViewModel.updateState] for a reducer written over untyped states
 * (app.fan.control.FanStateReducer, whose kind picks the state class it casts to): its result is
 * the view model's new state.
 */
@Suppress("UNCHECKED_CAST")
internal fun <S> StatefulViewModel<S>.updateState(reducer: (Any?) -> Any?) = updateState { state: S -> reducer(state) as S }
