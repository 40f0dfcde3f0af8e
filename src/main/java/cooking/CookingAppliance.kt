package cooking

import app.appliance.model.Appliance
import app.appliance23.ProductType

/**
 * A cooking appliance (an oven with assisted cooking): its [productType], its [productLine] and
 * the [descriptor] its analytics events name it by.
 */
abstract class CookingAppliance : Appliance() {
    abstract fun productType(): ProductType

    abstract fun productLine(): CookingProductLine

    /** The appliance as its analytics events name it: its id and type. */
    open fun descriptor(): String = "$id:$type"
}

/** The product line of a cooking appliance: its [category] (null where it reports none). */
data class CookingProductLine(val category: String?)
