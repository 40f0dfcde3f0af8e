/*
 * Declares an empty class, DetergentViewModel, with no members or state.
 */
package app.detergent

class DetergentViewModel
