package app.reminders

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The reminders screen: which reminder the user picked (null while none is). */
class ReminderViewModel : ViewModel() {
    private val selected = MutableStateFlow<String?>(null)
    val selectedReminderId: StateFlow<String?> = selected.asStateFlow()

    /** Picks the reminder [reminderId]. */
    suspend fun selectReminder(reminderId: String) {
        selected.value = reminderId
    }
}
