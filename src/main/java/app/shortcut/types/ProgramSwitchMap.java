/*
 * Holds no members; the private constructor blocks anyone from making an instance.
 */
package app.shortcut.types;

public abstract class ProgramSwitchMap {
    private ProgramSwitchMap() {
    }
}
