/*
 * Declares a memberless class, which EvlaTorHelper takes and keeps as its source.
 */
package app.filters.source

class EvlaTorSource
