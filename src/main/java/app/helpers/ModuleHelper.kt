package app.helpers

/** A helper of the dependency modules built with no dependencies. */
class ModuleHelper
