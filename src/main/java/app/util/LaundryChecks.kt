package app.util

import app.care.effects.OptionCommandResult
import app.care.effects.ProgramCommandResult
import app.components.model.ComponentKey
import app.midalor.TimelineResources
import app.midalor.TimelineText

/** Whether the machine doses detergent by itself. */
fun hasAutoDosing(components: Map<String, Any>): Boolean = components[ComponentKey.AutoDosing.name] == true

/** Whether the appliance took the program command. */
fun isSuccessful(result: ProgramCommandResult): Boolean = result.success

/** Whether the appliance took the option command. */
fun isSuccessful(result: OptionCommandResult): Boolean = result.success

/** The text of an optisense result (key "OptisenseResult_<result>"). */
fun optisenseLabel(resources: TimelineResources, result: Int): TimelineText =
    TimelineText(resources.label("${ComponentKey.OptisenseResult.name}_$result"))
