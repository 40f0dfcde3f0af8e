package viewmodel

/** The action a screen's dialog dispatches when the user takes its action button. */
class ClickAction
