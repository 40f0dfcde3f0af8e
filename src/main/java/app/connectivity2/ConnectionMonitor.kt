/*
 * Declares a class with no members, so instances carry no state or behaviour.
 */
package app.connectivity2

class ConnectionMonitor
