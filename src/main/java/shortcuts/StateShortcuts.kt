package shortcuts

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import app.analytics.AnalyticsEvent
import app.text.TextKeys
import app.tracking.setScreenName
import labels.Labels

/** Steps the hand-compiled screens take in one call (the original build's outlined helpers). */
object StateShortcuts {
    /** Sets [modifier] on the node being composed (through [setModifier]) and gives the text of the label [key]. */
    internal fun setModifierAndGetText(
        composer: Composer,
        modifier: Modifier,
        setModifier: ComposeUiNode.(Modifier) -> Unit,
        key: String,
    ): String {
        Updater<ComposeUiNode>(composer).set(modifier, setModifier)
        return Labels.resolve(TextKeys.of(key))
    }

    /** The analytics event [name] (built in its compiled form: [mask], [attributes]) for the screen [screenName]. */
    fun screenEvent(name: String, attributes: Map<String, *>?, mask: Int, screenName: String): AnalyticsEvent =
        setScreenName(AnalyticsEvent(mask, name, attributes), screenName)
}
