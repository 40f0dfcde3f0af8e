package app.expert.tips

import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The expert tips: which tips were read; leaving a tip marks it read when asked to. */
class ExpertTipsViewModel : ViewModel() {
    private val readTips = MutableStateFlow<Set<String>>(emptySet())

    /** The routes of the tips read so far. */
    val read: StateFlow<Set<String>> = readTips.asStateFlow()

    /** Leaves the tip on top of [navController]; with [markAsRead] it is recorded as read first. */
    fun onBackPressed(navController: NavController, markAsRead: Boolean) {
        if (markAsRead) {
            navController.currentBackStackEntry?.destination?.route?.let { route ->
                readTips.value = readTips.value + route
            }
        }
        navController.navigateUp()
    }
}
