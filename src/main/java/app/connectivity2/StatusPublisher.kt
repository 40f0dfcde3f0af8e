/*
 * An empty class with no members, fields or behaviour of its own.
 */
package app.connectivity2

class StatusPublisher
