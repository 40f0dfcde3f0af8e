/*
 * Declares a class with no members, no state and no behaviour of its own.
 */
package appliance.programs

class CavityProgramsModel
