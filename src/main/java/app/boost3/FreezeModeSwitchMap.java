/*
 * An empty abstract class with no fields, methods or state.
 */
package app.boost3;

public abstract class FreezeModeSwitchMap {

}
