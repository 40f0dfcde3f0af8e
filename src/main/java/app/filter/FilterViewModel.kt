/*
 * Declares FilterViewModel, an empty class with no members or state.
 */
package app.filter

class FilterViewModel
