package app.progress2

import app.events.Event

/**
 * Event emitted once a stored push notification navigation state has been looked at: the reducer
 * then clears pushNotificationNavState, so that state is used at most once.
 */
object MenuOptionKindD : Event()
