package app.commands

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics4.ExpandedViewAnalytics
import app.api.Keys
import app.connectivity2.LabelResolver
import app.connectivity2.TrackingDispatcher
import app.signin.SignInState
import app.wellbeing.ZoneDraft
import appliance.config.NamingRules

/**
 * The body of the zone name screen: the name field (the text in [zoneName], checked by
 * [NamingRules.NAMING_24CHARS]) and its confirm button, enabled by [isSaveEnabled]. Confirming a
 * new clean zone goes on with [onCleanZoneNext]; a new avoid zone or a renamed zone ([screenData]
 * holds an existing zone) is handed to [onAvoidZoneSaved] with its trimmed name and whether it was
 * a rename.
 */
@Composable
fun ZoneScreenContent(
    labelResolver: LabelResolver,
    isSaveEnabled: Boolean,
    actionViewModel: ActionViewModel,
    coroutineScope: kotlinx.coroutines.CoroutineScope,
    navController: NavController,
    eventTrackingDispatcher: TrackingDispatcher,
    expandedDashboardAnalytics: ExpandedViewAnalytics,
    onAvoidZoneSaved: (String, Boolean) -> Unit,
    screenData: ZoneDraft,
    signInState: SignInState,
    onCleanZoneNext: () -> Unit,
    zoneName: MutableState<String>,
    zoneNameMode: MutableState<ZoneNameMode>,
) {
    val check = NamingRules.NAMING_24CHARS.validator()(zoneName.value)
    val errorText = check?.text?.let { labelResolver.getString(it) }
    val defaultName = screenData.defaultName
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        OutlinedTextField(
            value = zoneName.value,
            onValueChange = { zoneName.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            placeholder = if (defaultName != null) {
                { Text(defaultName) }
            } else {
                null
            },
            isError = check?.hasError == true && zoneName.value.isNotEmpty(),
            supportingText = if (errorText != null && zoneName.value.isNotEmpty()) {
                { Text(errorText) }
            } else {
                null
            },
        )
        val mode = zoneNameMode.value
        Button(
            onClick = {
                when (mode) {
                    ZoneNameMode.AddCleanZoneName -> onCleanZoneNext()
                    ZoneNameMode.AddAvoidZoneName, ZoneNameMode.EditZoneName ->
                        onAvoidZoneSaved(zoneName.value.trim(), mode == ZoneNameMode.EditZoneName)
                }
            },
            enabled = isSaveEnabled,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(
                labelResolver.getString(
                    Keys.keyOf(if (mode == ZoneNameMode.AddCleanZoneName) "Next_Button" else "Save_Button")
                )
            )
        }
    }
}
