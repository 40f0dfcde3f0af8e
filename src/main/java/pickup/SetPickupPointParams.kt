package pickup

/**
 * What SetPickupPointUseCase takes from its caller: the postal code of the chosen pickup point and
 * its drop-off point; the pickup point's id comes from the session store's shop state.
 */
data class SetPickupPointParams(
    val zipCode: String,
    val dropOffPoint: String,
)
