/*
 * Selection option pairing a parameter type and its parameter list with the chosen request.
 */
package app.selection

data class SelectParameterOption(
    val parameterType: ApplianceOption,
    val parameters: List<Any>,
    val selectedOption: ApplianceRequest
) : SelectionOption() {

    // selectedOption is shown in toString but takes no part in equality
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so a subclass instance never equals this one.
        if (other == null || javaClass != other.javaClass) return false
        other as SelectParameterOption
        if (parameterType != other.parameterType) return false
        if (parameters != other.parameters) return false
        return true
    }

    /**
     * Adds the hashes of exactly the two fields equals compares, so equal options share a hash
     * code.
     */
    override fun hashCode(): Int = parameterType.hashCode() + parameters.hashCode()
}
