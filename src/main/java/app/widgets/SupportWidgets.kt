@file:JvmName("SupportWidgets")
package app.widgets

import androidx.compose.runtime.Composer
import app.navigation9.showPlainDestination

/**
 * SupportTopicRow in the compiled form that app.onboarding3.DispatchTask calls. No file gives its content: it
 * shows its title key.
 */
@Suppress("UNUSED_PARAMETER")
fun SupportTopicRow(
    modifier: androidx.compose.ui.Modifier,
    topic: app.support.SupportTopic,
    onClick: Function1<*, *>,
    onMore: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    showPlainDestination("SupportTopicRow", null, composer, changed)
}
