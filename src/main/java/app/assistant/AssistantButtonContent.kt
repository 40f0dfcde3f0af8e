package app.assistant

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.components.StyledText
import app.connectivity2.LabelResolver
import app.navigation12.VoiceProvider
import app.navigation12.VoiceSetting
import theme.AppTheme

/**
 * The content of a voice assistant's card (kind 17): its name and its card text, through
 * [labels]; a tap on it opens the assistant's linking (for Alexa, the account-linking route, as
 * [AssistantLinkAction] opens it; Google's linking runs from its own list row). The card's content
 * lambda: scope, Composer and changed int in, Unit out.
 */
class AssistantButtonContent(
    private val labels: LabelResolver,
    private val setting: VoiceSetting,
    private val navController: NavController,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        val text = labels.getString(setting.neutralTitle) + "\n" + labels.getString(setting.cardBody)
        StyledText(
            Modifier.fillMaxWidth().clickable {
                if (setting.provider == VoiceProvider.Alexa) navController.navigate("alexaAccountLinking")
            }.padding(16.dp),
            text, 0, AppTheme.typography.bodyStyle(), AppTheme.colors.contentPrimary, 0, 0, 0, false, null, false, null,
            c, 0, 0, 0b111111100100,
        )
        return Unit
    }
}
