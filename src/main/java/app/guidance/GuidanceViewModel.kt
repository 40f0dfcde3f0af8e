/*
 * A class with no members or constructor arguments; it holds no state.
 */
package app.guidance

class GuidanceViewModel
