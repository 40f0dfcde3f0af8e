/*
 * Declares an empty class: no members, no constructor parameters, no state.
 */
package app.connectivity

class BleConnector
