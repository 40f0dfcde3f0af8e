package app.appliance.data

/** The key of a program parameter: the component's name on the wire (componentvalue.OptionKey.key()). */
typealias ParameterKey = String

/** A program parameter's value as text: a parameter key or a reported value ([StringParameterValue]). */
typealias ParameterValue = CharSequence

/** A reported parameter value. */
data class StringParameterValue(val value: String) : CharSequence by value {
    override fun toString(): String = value
}
