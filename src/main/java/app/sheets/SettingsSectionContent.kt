package app.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.Keys
import app.connectivity2.LabelResolver
import app.ui11.composeInline

/**
 * A settings section's card content (kind 2): the appliance's settings row, which opens the
 * appliance menu. Used as a card's content, with its column scope only (a 2-parameter form
 * too would make the runtime's arity check fail).
 */
class SettingsSectionContent(private val labelResolver: LabelResolver, private val navController: NavController, private val kind: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val text = labelResolver.getString(Keys.textKey("Settings_Button"))
        composeInline(composer as Composer, 0) {
            Text(text, modifier = Modifier.fillMaxWidth().clickable { navController.navigate("appliance_menu") }.padding(16.dp))
        }
        return Unit
    }
}
