package app.setup2

import app.wellbeing.reducer.Action2

/** A request of the setup for a route, which [SetupActionProcessor] hands to app.flow7.RouteCollector. */
interface RouteRequest : Action2
