package components

import componentvalue.ArrayValue
import componentvalue.ChoiceValue
import componentvalue.OptionsSelector
import componentvalue.StepRangeDouble
import componentvalue.StepRangeInteger
import componentvalue.StepRangeUInteger

/*
 * The value kinds of an appliance's components under the names the menu builders give them; each
 * names the componentvalue class of that kind.
 */

/** A value chosen out of a list of options. */
typealias SelectionValue = OptionsSelector

/** A whole number value. */
typealias NumericValue = ChoiceValue

/** A decimal number range. */
typealias DecimalValue = StepRangeDouble

/** A structured value: a range of whole numbers with its limits and step. */
typealias StructValue = StepRangeInteger

/** An unsigned value: a range of unsigned numbers. */
typealias BinaryValue = StepRangeUInteger

/** An array value of any element type, for `is` checks. */
typealias AnyArrayValue = ArrayValue<*>
