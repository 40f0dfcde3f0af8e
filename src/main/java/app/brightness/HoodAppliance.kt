package app.brightness

/** The hood under the name the feed texts give it. */
typealias HoodAppliance = HoodModel

/** A copy of the hood with another odor filter tier ([HoodModel.productTier] is its evsaTecType). */
fun HoodModel.copy(productTier: ProductTier): HoodModel = copy(evsaTecType = productTier)

/** The hood's design family; no hood data names it, so it stays UNKNOWN. */
fun HoodModel.faceType(): FaceType = FaceType.UNKNOWN
