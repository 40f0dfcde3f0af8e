package app.holder

import app.api.TextKey
import componentvalue.ComponentValue
import componentvalue.EcpApplianceComponent
import componentvalue.LogicalComponentDetails
import componentvalue.StepRangeInteger

/** The component's value and its bounds (its configuration), under the name the rule engine reads it by. */
internal val EcpApplianceComponent.configuration: ComponentValue?
    get() = value

/** A copy of the component with another [configuration] (value) and [details]. */
internal fun EcpApplianceComponent.copy(configuration: ComponentValue?, details: LogicalComponentDetails?): EcpApplianceComponent =
    copy(name = name, value = configuration, details = details)

/** The range's step, under the name the rule engine reads it by. */
internal val StepRangeInteger.step: Int?
    get() = increment

/** A copy of the range with other bounds, [step] and [currentValue]. */
internal fun StepRangeInteger.copy(min: Int?, max: Int?, step: Int?, currentValue: Int?): StepRangeInteger =
    copy(min = min, max = max, increment = step, currentValue = currentValue, defaultValue = defaultValue)

/** A text key's id: the key's name. */
internal class TextKeyId(val value: Any?)

/** The key's id, under the name the consent texts read it by. */
internal val TextKey.id: TextKeyId
    get() = TextKeyId(toString())
