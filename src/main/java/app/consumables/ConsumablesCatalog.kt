/*
 * Declares a class with no constructor parameters, members or state; instances carry nothing.
 */
package app.consumables

class ConsumablesCatalog
