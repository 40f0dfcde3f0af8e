package app.appliance32

import app.wellbeing.reducer.Action

/**
 * The labeled command base in the shape SetTimer2 (SetTimer.2.kt) uses: its label is a property that
 * a subclass overrides, where [LabeledCommand] holds it in a field.
 */
abstract class LabeledCommand2(label: String) : Action {
    open val label: String = label
}
