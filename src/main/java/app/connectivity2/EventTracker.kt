/*
 * Declares a memberless class, so any instance carries no state or operations.
 */
package app.connectivity2

class EventTracker
