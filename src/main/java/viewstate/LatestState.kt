package viewstate

import checkout.StatefulViewModel

/** The state this view model holds now (the latest value of its state flow). */
fun <S> StatefulViewModel<S>.latestState(): S = getState()
