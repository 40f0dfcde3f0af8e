package app.scope

/**
 * The scope a default model is created in; seen only as a parameter type, it declares nothing of
 * its own.
 */
interface DependencyScope
