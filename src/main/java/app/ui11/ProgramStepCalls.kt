/*
 * Exposes the recipe step composables as static calls that take the composer and changed flags as
 * plain arguments; each call hands both to composeInline together with a lambda that draws the
 * matching part from ProgramStepComponents.kt. The argument order differs from call to call (some
 * put changed first, some last), so a caller must follow each signature as written.
 * StepHeaderImage and StartProgramButton also wrap their part in a Column.
 */
package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import app.connectivity2.LabelResolver
import appliance.oven.StepControl

/**
 * The recipe step parts of ProgramStepComponents.kt in the form that code written from compiled
 * composables calls: each takes the composer and changed flags and draws the part.
 */
object ProgramStepCalls {
    /**
     * The callback takes Any?, so a function object with no declared type fits; whatever value the
     * row's own callback gives is passed on unchanged.
     */
    @JvmStatic
    fun CheckableRow(text: String, checked: Boolean, onCheckedChange: (Any?) -> Unit, composer: Composer, changed: Int) =
        composeInline(composer, changed) { app.ui11.CheckableRow(text, checked) { onCheckedChange(it) } }

    @JvmStatic
    fun StepDescription(text: String, collapsed: Boolean, composer: Composer, changed: Int) =
        composeInline(composer, changed) { app.ui11.StepDescription(text, collapsed) }

    @JvmStatic
    fun StepHeaderImage(changed: Int, composer: Composer) =
        composeInline(composer, changed) { Column { StepHeaderImage() } }

    @JvmStatic
    fun IngredientsHeader(changed: Int, onClick: () -> Unit, labels: LabelResolver, composer: Composer) =
        composeInline(composer, changed) { app.ui11.IngredientsHeader(labels, onClick) }

    @JvmStatic
    fun TimerText(imageUrl: String, compact: Boolean, composer: Composer, changed: Int) =
        composeInline(composer, changed) { app.ui11.TimerText(imageUrl, compact) }

    /** The step's settings ([instructions]), one line each as their display text. */
    @JvmStatic
    fun StepInstructions(compact: Boolean, instructions: List<StepControl>, labels: LabelResolver, composer: Composer, changed: Int) =
        composeInline(composer, changed) {
            // Each StepControl is turned into its display text through getDisplayText(labels,
            // false) before drawing, so the drawn part gets only strings, in the list's order.
            app.ui11.StepInstructions(compact, instructions.map { it.getDisplayText(labels, false) }, labels)
        }

    @JvmStatic
    fun RemainingTimeDisplay(changed: Int, labels: LabelResolver, timeText: String, composer: Composer) =
        composeInline(composer, changed) { app.ui11.RemainingTimeDisplay(labels, timeText) }

    /**
     * The hidden flag comes after onStart and the composer comes second to last, and callers must
     * keep that order; all six values go straight to StartProgramButton.
     */
    @JvmStatic
    fun StartProgramButton(
        enabled: Boolean,
        pulsing: Boolean,
        emphasized: Boolean,
        labels: LabelResolver,
        onStart: () -> Unit,
        hidden: Boolean,
        composer: Composer,
        changed: Int,
    ) = composeInline(composer, changed) { Column { StartProgramButton(enabled, pulsing, emphasized, labels, onStart, hidden) } }
}
