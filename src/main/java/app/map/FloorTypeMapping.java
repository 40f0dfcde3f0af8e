/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.map;

public abstract class FloorTypeMapping {

}
