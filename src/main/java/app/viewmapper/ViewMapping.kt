package app.viewmapper

/**
 * The item that app.dispatch4.BoundArgAction (kind 28) casts to (`as ViewMapping`) and hands to its
 * button; no file builds one or reads a member of it.
 */
abstract class ViewMapping
