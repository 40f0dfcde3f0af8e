package parameters

/** A parameter of a product: its [code], its [type] and the options it takes (each a parameter). */
data class Parameter(
    val code: String,
    val type: ParameterType,
    val options: List<Parameter> = emptyList(),
)

/** The kinds of parameter callers name. */
enum class ParameterType {
    TOGGLE,
}
