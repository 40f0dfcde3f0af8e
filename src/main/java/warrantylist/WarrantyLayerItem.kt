package warrantylist

/**
 * One warranty layer as the warranty details list shows it: its [title], [description], the
 * expiry label ([expiresLabel]), the component it covers ([component], null for the whole
 * appliance) and whether it is no longer valid ([isInvalid]).
 */
data class WarrantyLayerItem(
    val title: String,
    val description: String,
    val expiresLabel: String,
    val component: String?,
    val isInvalid: Boolean,
)
