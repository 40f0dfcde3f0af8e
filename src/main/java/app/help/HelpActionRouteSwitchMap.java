/*
 * An empty abstract class with no fields, methods or state.
 */
package app.help;

public abstract class HelpActionRouteSwitchMap {
}
