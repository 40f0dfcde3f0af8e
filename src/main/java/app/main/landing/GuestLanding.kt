package app.main.landing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import localization.localizedString

/**
 * The landing step that goes back ([onBack]) or on as a guest ([onContinueAsGuest]). Its texts are
 * the tree's "Back_Button" and "Skip_Button" keys. [third] and [fourth] are null at the only call
 * (app.main.ScreenContentLambda) and no file says what they are, so nothing is drawn for them.
 */
@Composable
fun GuestLanding(onBack: () -> Unit, onContinueAsGuest: () -> Unit, third: Any?, fourth: Any?) {
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        TextButton(onClick = onBack) { Text(localizedString("Back_Button")) }
        Button(onClick = onContinueAsGuest, modifier = Modifier.fillMaxWidth()) {
            Text(localizedString("Skip_Button"))
        }
    }
}
