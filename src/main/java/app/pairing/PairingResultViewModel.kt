/*
 * Declares PairingResultViewModel, a class with no members, constructor parameters or supertype.
 */
package app.pairing

class PairingResultViewModel
