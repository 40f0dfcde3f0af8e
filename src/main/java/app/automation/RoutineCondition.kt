/*
 * A class with no properties or members, so its instances carry no state.
 */
package app.automation

class RoutineCondition
