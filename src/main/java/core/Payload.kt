package core

/**
 * What a screen content lambda is handed to show (app.feed.nav.ScreenContentLambda's third
 * constructor): seen only as a parameter type, no members.
 */
open class Payload
