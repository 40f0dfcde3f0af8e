package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.appliance.model.Appliance
import auth.AuthManager
import localization.Localizer
import theme.AppTheme

/**
 * The profile section of an appliance's settings, by the [kind] its callers give: 6 shows the
 * appliance's name and its id; a tap on the id hands it to [onAction] (which copies it).
 */
class ProfileSectionContent(
    private val localizer: Localizer,
    private val applianceId: String,
    private val onAction: Function1<*, *>,
    private val auth: AuthManager,
    private val appliance: Appliance,
    val kind: Int,
) : @Composable () -> Unit {

    @Composable
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val padding = Modifier.padding(horizontal = AppTheme.tokens.spacing.horizontalPadding, vertical = AppTheme.tokens.spacing.itemSpacing)
        Column(Modifier.fillMaxWidth()) {
            Column(padding) {
                Text(localizer.getString(Keys.keyOf("ApplianceName_Label")), style = AppTheme.typography.titleSmall)
                Text(appliance.name)
            }
            Column(Modifier.fillMaxWidth().clickable { (onAction as (Any?) -> Any?).invoke(applianceId) }.then(padding)) {
                Text(localizer.getString(Keys.keyOf("ApplianceId")), style = AppTheme.typography.titleSmall)
                Text(applianceId)
            }
        }
    }
}
