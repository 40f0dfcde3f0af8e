package app.places

/**
 * A place picked from a list, seen only as a cast in app.settings.actions.ReminderCallbackAction
 * (kind 5 hands the picked entry on); it declares nothing of its own.
 */
class PlaceEntry
