/*
 * Declares a class with no fields or methods; every instance is empty.
 */
package app.consumables

class ConsumablesStore
