/*
 * Declares an empty class, DescalingViewModel, with no members or state.
 */
package app.descaling

class DescalingViewModel
