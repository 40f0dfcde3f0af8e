/*
 * Serving count: maximum is always set, and a minimum, when present, makes it a range.
 */
package appliance.oven

data class Servings(
    val minimum: Int? = null,
    val maximum: Int,
) {

}
