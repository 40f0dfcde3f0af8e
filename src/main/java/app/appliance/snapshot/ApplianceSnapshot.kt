package app.appliance.snapshot

/**
 * What an appliance screen's state is built from (seen only as a parameter type, and implemented
 * by the initial snapshot the view models start from); it declares nothing of its own.
 */
interface ApplianceSnapshot
