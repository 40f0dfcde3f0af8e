/*
 * Empty class; CleaningAvoidType holds one instance of it as Companion.
 */
package app.map;

public final class AvoidTypeCompanion {

}
