/*
 * Declares UpdateTracker as an empty class with no state or members.
 */
package app.update

class UpdateTracker
