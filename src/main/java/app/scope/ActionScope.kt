package app.scope

/**
 * The scope a setup step processes its parameters and results in; seen only as a parameter type,
 * it declares nothing of its own.
 */
interface ActionScope
