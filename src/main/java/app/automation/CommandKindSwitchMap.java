/*
 * An empty holder; the private constructor keeps anyone from creating an instance.
 */
package app.automation;

public abstract class CommandKindSwitchMap {
    private CommandKindSwitchMap() {
    }
}
