package galririx

import acmodel.GalriRixMode
import androidx.lifecycle.ViewModel
import app.navigation4.ScreenType
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the fan swing modes chosen on the swing screen, per air conditioner. */
open class GalriRixViewModel : ViewModel() {
    /** The modes chosen, by air conditioner id. */
    val selection = MutableStateFlow<Map<String, Set<GalriRixMode>>>(emptyMap())

    /** [mode] was chosen ([selected]) or left for the air conditioner [acId] on [screenType]. */
    fun onGalriRixChanged(acId: String, mode: GalriRixMode, selected: Boolean, screenType: ScreenType, subtitle: String?) {
        val current = selection.value[acId].orEmpty()
        selection.value = selection.value + (acId to if (selected) current + mode else current - mode)
    }
}
