package shipping2

/**
 * One row of the shipping method list as the cart list draws it: the method's [title], its
 * [price] as shown, and the delivery [dateEstimation] (a blank one draws no description line).
 * Read from Java as fields.
 */
data class ShippingMethodItem(
    @JvmField val title: String,
    @JvmField val price: String,
    @JvmField val dateEstimation: String,
) {
    /** The id of the shipping method this row shows; empty when the row was built without one. */
    @JvmField
    var id: String = ""

    /**
     * The row of the shipping method [id]: its [name] is the title and its [description] the
     * delivery estimate; a missing value shows as empty text.
     */
    constructor(id: String, name: String?, price: String?, description: String?) :
        this(name.orEmpty(), price.orEmpty(), description.orEmpty()) {
        this.id = id
    }
}
