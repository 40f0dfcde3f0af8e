/*
 * Care store effect carrying the whole list of options panel items plus a message.
 */
package app.progress2

import app.wellbeing.reducer.CareStoreEffect
import sn.BaseSingleton

data class OptionsUpdated(
    val options: List<OptionsPanelItem>,
    val message: String
) : BaseSingleton(), CareStoreEffect
