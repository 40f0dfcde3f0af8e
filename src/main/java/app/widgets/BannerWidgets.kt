@file:JvmName("BannerWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * BannerCard in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun BannerCard(
    banner: app.banner.BannerModel,
    state: app.state.ScreenState,
    content: app.content.ContentState,
    onAction: Function2<*, *, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("BannerCard", null, composer, changed)
}
