package remotecontrol

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel

/** The robot remote's voice settings as the user sets them: whether it is [muted] and its [selectedLanguage]. */
class RemoteViewModel : ViewModel() {
    var muted: Boolean by mutableStateOf(false)

    /** The code of the language the robot speaks; null until one is picked. */
    var selectedLanguage: Any? by mutableStateOf(null)

    fun selectLanguage(code: Any?) {
        selectedLanguage = code
    }
}
