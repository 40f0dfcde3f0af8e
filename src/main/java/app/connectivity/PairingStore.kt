/*
 * Declares an empty class: nothing stored, nothing exposed, nothing to initialise.
 */
package app.connectivity

class PairingStore
