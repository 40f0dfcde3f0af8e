package components

/** A text value of a component. */
typealias StringComponentValue = componentvalue.Text
