/*
 * Declares EnergyViewModel as a type only; it holds no state or behavior of its own.
 */
package app.energy

class EnergyViewModel
