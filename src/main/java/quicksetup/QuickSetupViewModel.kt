package quicksetup

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/** One setting the review lists: its label's text key and the value chosen. */
data class ReviewSetting(val labelKey: String, val value: String)

/** The settings chosen in the quick setup, as the review lists them. */
data class ReviewSettingsData(val settings: List<ReviewSetting> = emptyList())

/**
 * The quick setup's model: the settings chosen ([reviewSettings]), the navigation pending
 * ([navigationState]) and the warning to show ([message]).
 */
class QuickSetupViewModel : ViewModel() {
    var reviewSettings = ReviewSettingsData()
        private set
    val navigationState = mutableStateOf(NavigationState(false, ""))
    val message = mutableStateOf(MessageState(false, ""))

    /** The navigation pending now. */
    val navigation: NavigationState get() = navigationState.value

    /** Keeps [setting] for the review, in place of an earlier value of the same label. */
    fun choose(setting: ReviewSetting) {
        reviewSettings = ReviewSettingsData(reviewSettings.settings.filter { it.labelKey != setting.labelKey } + setting)
    }

    /** Confirms the reviewed settings and goes back ("" is the route for going back). */
    fun confirm() {
        navigationState.value = NavigationState(true, "")
    }

    /** Shows [text] as a warning. */
    fun warn(text: String) {
        message.value = MessageState(true, text)
    }
}
