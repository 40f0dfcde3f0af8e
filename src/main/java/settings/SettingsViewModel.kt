package settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.care.debugmenu.AppState
import app.viewmodel2.FlowViewModel
import feedback.MessageHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/** The plan of a user's subscription. */
data class Subscription(val plan: String)

/** The user's profile as the settings screen reads it: the [subscription], if the user has one. */
data class UserProfile(val name: String = "", val subscription: Subscription? = null)

/** The user's account: its [profile]. */
data class UserAccount(val profile: UserProfile = UserProfile())

/** The settings screen's view of the user: their [account]. */
data class UserState(val account: UserAccount = UserAccount())

/** The user as the app store knows them, kept up to date in [userState]. */
class UserRepository(val userState: MutableStateFlow<UserState> = MutableStateFlow(UserState()))

/** The store action that saves the remote mode [mode] of the channel [channel]. */
data class SaveRemoteMode(val channel: Any?, val mode: Any?)

/**
 * The view model of the settings (profile) screen: it follows the user's name from the app store
 * ([store]) and hands the store's messages to the screen.
 */
class SettingsViewModel(val store: FlowViewModel) : ViewModel() {
    val userRepository = UserRepository()

    init {
        viewModelScope.launch {
            store.state.collect { state ->
                val account = (state as? AppState)?.accountState ?: return@collect
                userRepository.userState.value = UserState(UserAccount(UserProfile(account.getFullName().trim())))
            }
        }
    }

    /** Reads the user's name again from the store's current state. */
    suspend fun refresh() {
        val account = (store.state.value as? AppState)?.accountState ?: return
        userRepository.userState.value = UserState(UserAccount(UserProfile(account.getFullName().trim())))
    }

    /** Shows each text message the store sends in [messageHost]; [eventBuffer] is the screen's event buffer. */
    suspend fun observeMessages(messageHost: MessageHost, eventBuffer: Any?) {
        store.events.filterIsInstance<String>().collect { messageHost.show(it) }
    }

    /** Saves the remote mode [mode] of [channel] through the store. */
    fun saveRemoteMode(channel: Any?, mode: Any?) {
        store.dispatch(SaveRemoteMode(channel, mode))
    }
}
