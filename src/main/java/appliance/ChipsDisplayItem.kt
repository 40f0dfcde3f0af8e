package appliance

import alert.AccountAlertState
import display.DisplayItem

/** A card description made of a row of status [chips], shown in list order. */
data class ChipsDisplayItem(val chips: List<AccountAlertState>) : DisplayItem
