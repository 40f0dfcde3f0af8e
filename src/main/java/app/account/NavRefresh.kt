package app.account

import androidx.navigation.NavController

/**
 * The refresh that app.account's DelayedRefreshJob asks of its navigator: back to the screen before,
 * as its twin DelayedRefreshCoroutine does after the same 100 ms.
 */
internal fun NavController.refresh(): Boolean = popBackStack()
