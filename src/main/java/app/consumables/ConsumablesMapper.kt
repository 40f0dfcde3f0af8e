/*
 * Declares a memberless class: no fields, methods or constructor parameters, so instances hold
 * nothing.
 */
package app.consumables

class ConsumablesMapper
