package app.ui.maps

import app.fridge.state.HandlerResolver

/** Builds map items, each with the handler that [handlerResolver] gives for it. */
class MapItemFactory(val handlerResolver: HandlerResolver)
