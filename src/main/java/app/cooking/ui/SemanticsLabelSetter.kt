/*
 * Maps an integer kind, fixed at construction, to one small formatting or accessibility action.
 * Kind 0 takes an Int and returns the resolver's degree text for it. Every other kind takes a
 * SemanticsPropertyReceiver, sets its content description from a fixed text key and returns Unit.
 * Kinds from 7 upward also set a state description. Only kind 0 reads the label resolver.
 */
package app.cooking.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.stateDescription
import app.connectivity2.LabelResolver
import labels.Labels
import app.api.Keys

class SemanticsLabelSetter : (Any?) -> Any? {
    override operator fun invoke(p0: Any?): Any? {
        return when (kind) {

            0 -> {
                // For example, 180 reaches the resolver as the string "180" together with the
                // degrees text key, and the result of resolve is returned unchanged.
                val degrees = p0 as Int
                labelResolver.resolve(
                    Keys.textKey("Temp_DegreesOnly"),
                    degrees.toString()
                )
            }

            1 -> {
                // Kinds 1 to 6 differ only in the text key read for the content description.
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("CopyInfo_Button")
                )
                receiver.contentDescription = s
                Unit
            }

            2 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("Presets_Edit")
                )
                receiver.contentDescription = s
                Unit
            }

            3 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("CalleTec_PlugIn_TopRight_Note")
                )
                receiver.contentDescription = s
                Unit
            }

            4 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("alttext_Cherry_NewItems")
                )
                receiver.contentDescription = s
                Unit
            }

            5 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("alttext_ScheduleStart")
                )
                receiver.contentDescription = s
                Unit
            }

            6 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(
                    Keys.textKey("alttext_reorder")
                )
                receiver.contentDescription = s
                Unit
            }

            7 -> {
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(Keys.textKey("Readerlabel_OpenInBrowser"))
                receiver.contentDescription = s
                // Besides the content description, a state description is filled from a second
                // key.
                receiver.stateDescription = Labels.text(
                    Keys.textKey("RecipeLink_Label")
                )
                Unit
            }

            else -> {
                // Every kind above 7, and any negative kind, lands here and gets the same two
                // descriptions as kind 7.
                val receiver = p0 as SemanticsPropertyReceiver
                val s = Labels.text(Keys.textKey("Readerlabel_OpenInBrowser"))
                receiver.contentDescription = s
                receiver.stateDescription = Labels.text(
                    Keys.textKey("RecipeLink_Label")
                )
                Unit
            }
        }

    }

    /**
     * Selects the branch and therefore the input type invoke expects: an Int for 0 and a
     * SemanticsPropertyReceiver otherwise.
     */
    val kind: Int
    val labelResolver: LabelResolver

    constructor(labelResolver: LabelResolver, kind: Int) {
        this.kind = kind
        this.labelResolver = labelResolver
    }

}
