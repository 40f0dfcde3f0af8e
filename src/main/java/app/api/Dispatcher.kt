package app.api

/** A dispatcher of the app's actions (a type its callers only pass on). */
class Dispatcher
