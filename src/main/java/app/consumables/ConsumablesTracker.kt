/*
 * Declares a class with no members, constructor parameters or stored state.
 */
package app.consumables

class ConsumablesTracker
