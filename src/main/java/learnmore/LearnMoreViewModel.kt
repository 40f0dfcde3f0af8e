/*
 * Holds a screen state flow that starts blank and is filled once at construction with a fixed
 * image token, two strings looked up by key, and progress off. The opt-in covers reading Koin's
 * scope registry directly in init.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package learnmore

import androidx.lifecycle.ViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import org.koin.core.registry.ScopeRegistry
import app.screens2.SettingsScreens3
import kotlinx.coroutines.flow.MutableStateFlow

class LearnMoreViewModel : ViewModel() {

    /**
     * Its blank value is replaced inside init, before the constructor returns, so no collector
     * sees it.
     */
    val state = MutableStateFlow(LearnMoreViewState("", "", "", false))

    init {
        // Resolved from the root scope; the instance itself is not used here.
        val labelResolver = (SettingsScreens3.current().koin.scopeRegistry as ScopeRegistry).rootScope
            .get(LabelResolver::class, null, null) as LabelResolver
        with(state) {
            val current = value

            value = current.copy(
                sanityImageToken = "OV_Touch_Button",
                title = ResourceStrings.getString2(Keys.forName("BottomSheet_MonitorOnly_Oven_Header")),
                description = ResourceStrings.getString2(Keys.forName("BottomSheet_MonitorOnly_Oven_Body")),
                progress = false
            )
        }
    }
}
