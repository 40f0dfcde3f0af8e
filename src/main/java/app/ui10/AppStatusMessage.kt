/*
 * Shows a full-screen status page. It picks a heading key and a body key for the status, resolves
 * both through ResourceStrings and centres them in a padded column, with the body 8 dp below the
 * heading.
 */
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.api.textKey
import app.connectivity2.ResourceStrings
import app.ui11.AppText
import status.AppStatus

/** The heading and text of the full-screen status page of [appStatus]. */
@Composable
fun AppStatusMessage(appStatus: AppStatus) {
    // Both whens are expressions with no else, so a new status value must get a key in each before
    // this compiles.
    val titleKey = when (appStatus) {
        AppStatus.FORCE_UPDATE -> textKey("ForcedUpdate_Header")
        AppStatus.SERVICES_UNAVAILABLE -> textKey("ServiceUnavailable_Header")
        AppStatus.ACCOUNT_SERVICES_UNAVAILABLE -> textKey("AccountService_Unavailable_Header")
        AppStatus.OFFLINE -> textKey("Offline_Offline")
    }
    val bodyKey = when (appStatus) {
        AppStatus.FORCE_UPDATE -> textKey("ForcedUpdate_Body")
        AppStatus.SERVICES_UNAVAILABLE -> textKey("ServiceUnavailable_Body")
        // The account-services outage reuses a generic error body rather than a body of its own.
        AppStatus.ACCOUNT_SERVICES_UNAVAILABLE -> textKey("Error_SomethingWentWrong_Body")
        AppStatus.OFFLINE -> textKey("Error_Other_Offline_Body")
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Each text is also centred within its own width, so wrapped lines stay centred like the
        // column.
        AppText(text = ResourceStrings.getString(titleKey), textAlign = TextAlign.Center)
        AppText(text = ResourceStrings.getString(bodyKey), modifier = Modifier.padding(top = 8.dp), textAlign = TextAlign.Center)
    }
}
