package app.home.event

import app.connectivity2.TrackingDispatcher
import app.home.HomeRepository

/** Publishes the home screen's events: to [tracking], about the data of [repository]. */
class HomeEventPublisher(val tracking: TrackingDispatcher, val repository: HomeRepository)
