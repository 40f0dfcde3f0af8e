package actions

/** A user action handed to a screen's action handler. */
class ActionEvent
