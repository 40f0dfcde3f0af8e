/*
 * Declares TrackingState, an empty class with no members, fields or behaviour.
 */
package app.tracking

class TrackingState
