package app.appliance.filter

import app.brightness.FaceType
import app.brightness.ProductTier

/** Gives the address of the image that shows a hood model with a filter type. */
interface FilterImageSource {
    /** The image address of [hoodModel] with [filterType]; a failure when there is none. */
    suspend fun getImageUrl(hoodModel: FaceType, filterType: ProductTier): Result<String>
}
