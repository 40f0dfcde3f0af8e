package app.defaults

import app.handler.ScreenHandler

/**
 * The handler of a screen that has no legal section of its own (app.country.CountryFlowComponent
 * gives it for any other screen); [kind] is the tag the flow builds it with (21).
 */
class DefaultHandler(val kind: Int) : ScreenHandler
