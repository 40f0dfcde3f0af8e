package tracking

/**
 * The base of the app's tracked screens (app.tracking.screens: the landing, guest, error, warranty
 * and profile screens): the [screenName] under which the analytics report a view of the screen.
 * The subclasses add the events that the screen reports.
 */
abstract class BaseCommandHandler(val screenName: String)
