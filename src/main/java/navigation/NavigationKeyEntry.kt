package navigation

import topbar.BackHandlerState

/** The screen's back entry: the top bar's back icon and the system back run [onBack]. */
fun navigationKeyEntry(onBack: () -> Unit): BackHandlerState = BackHandlerState(onBack)
