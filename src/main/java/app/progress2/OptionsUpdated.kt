package app.progress2

import E8.CareStoreEffect
import sn.BaseSingleton

/**
 * Store effect carrying the whole refreshed options panel list plus a message.
 */
data class OptionsUpdated(
    val options: List<OptionsPanelItem>,
    val message: String
) : BaseSingleton(), CareStoreEffect
