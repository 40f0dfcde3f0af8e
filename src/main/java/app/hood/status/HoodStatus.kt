package app.hood.status

import hood.entity.HoodProgram

/**
 * A hood as the hood speed screens read it: its [id] and [name], its model code ([model]) and the
 * fan [programs] it offers.
 */
data class HoodStatus(
    val id: String,
    val name: String,
    val modelCode: String = "",
    val programs: List<HoodProgram> = emptyList(),
) {
    /** The hood's model code. */
    fun model(): String = modelCode
}
