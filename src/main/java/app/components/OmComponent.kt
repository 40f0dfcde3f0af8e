package app.components

/** A component of the dependency modules built with no dependencies. */
class OmComponent
