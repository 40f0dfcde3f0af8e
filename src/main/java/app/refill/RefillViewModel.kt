/*
 * Declares RefillViewModel, a class with no members or supertype.
 */
package app.refill

class RefillViewModel
