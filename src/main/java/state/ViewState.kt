package state

/** What a screen shows at one moment: the state a view model holds and its screen renders. */
interface ViewState
