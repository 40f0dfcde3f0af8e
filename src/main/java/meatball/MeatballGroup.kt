/*
 * Groups meatball options under one id.
 */
package meatball

data class MeatballGroup(
    val id: String,
    val options: List<MeatballOption>
) {
    /**
     * This vararg form gathers separately passed options into the list.
     */
    constructor(id: String, vararg options: MeatballOption) : this(id, options.toList())
}
