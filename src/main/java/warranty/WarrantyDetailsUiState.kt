package warranty

import warrantylist.WarrantyLayerItem

/**
 * The warranty details screen's state: the purchase date text, the description, one row per
 * warranty layer ([items]) and whether the details are shown as enabled.
 */
data class WarrantyDetailsUiState(
    val purchaseDateText: String,
    val descriptionText: String,
    val items: List<WarrantyLayerItem>,
    val enabled: Boolean,
) : WarrantyStateBase()
