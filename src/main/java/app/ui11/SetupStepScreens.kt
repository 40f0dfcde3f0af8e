package app.ui11

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.api.Keys
import app.api.TextKey
import app.connectivity2.LabelResolver
import app.dispatch4.ResultEmitAction
import app.setup.AdvisorSearchResponse
import app.setup.ApplianceSetupScreen
import app.setup.ApplianceState
import app.setup.ConnectedSource
import app.setup.ConnectingScreen
import app.setup.ConnectionStatus
import app.setup.HealthCheck
import app.setup.PlugInScreen
import app.setup.SearchingScreen
import app.setup.TurnOnScreen
import app.setup.screens.HomeWifiScreen
import app.setup2.SetupFlowSteps

/*
 * The setup steps whose screens the tree lacks, in their plainest working form:
 * a step of header, body and buttons (app.setup.ApplianceState: the errors, the connection, the done
 * step, the home Wi-Fi step with its network name and password), and the naming step
 * (app.setup.ConnectedSource). app.dispatch4.SetupScreenBridges draws them for ContentDispatcher.
 * The steps on the appliance that app.onboarding2.ProvisioningScreens builds (plug in, turn on,
 * turn its network on, connect to its Wi-Fi, the search), which no kind of ContentDispatcher draws,
 * are drawn by [DeviceStepScreen] from app.ui11's setupGraph.
 */

/**
 * A setup step of the usual parts: its header, body texts and error code, a progress indicator
 * while it waits, the fields of the home Wi-Fi step, and its buttons, each sending the step's action
 * ([SetupFlowSteps.primaryAction], [SetupFlowSteps.secondaryAction]).
 */
@Composable
fun SetupStepScreen(screenState: ApplianceState, viewModel: ActionViewModel) {
    val labels = remember { LabelResolver() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        val header = screenState.headerTextKey?.let { labels.getString(it) } ?: screenState.headerText
        if (header != null) Text(text = header, style = MaterialTheme.typography.headlineSmall)
        bodyOf(screenState).forEach { line ->
            Text(text = if (line is TextKey) labels.getString(line) else line.toString())
        }
        screenState.errorCode?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
        if (screenState.isScreenLoading) CircularProgressIndicator()
        if (screenState is HomeWifiScreen) {
            HomeWifiFields(screenState, viewModel, labels)
        } else {
            StepButtons(screenState, viewModel, labels)
        }
    }
}

private fun bodyOf(screenState: ApplianceState): List<Any> =
    listOfNotNull(screenState.bodyTextKey) + screenState.bodyTextKeys.orEmpty() + screenState.bodyTexts.orEmpty().filterNotNull()

@Composable
private fun StepButtons(screenState: ApplianceState, viewModel: ActionViewModel, labels: LabelResolver) {
    val primary = SetupFlowSteps.primaryAction(screenState)
    val secondary = SetupFlowSteps.secondaryAction(screenState)
    val connecting = screenState is ConnectingScreen && screenState.connectionStatus == ConnectionStatus.CONNECTING
    screenState.buttonTextKey?.let { key ->
        Button(
            onClick = { primary?.let { viewModel.dispatch(it) } },
            enabled = primary != null && !connecting,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(labels.getString(key)) }
    }
    screenState.secondaryButtonTextKey?.let { key ->
        OutlinedButton(
            onClick = { secondary?.let { viewModel.dispatch(it) } },
            enabled = secondary != null,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(labels.getString(key)) }
    }
}

/** The home Wi-Fi step's network name and password; its next button sends them to the setup. */
@Composable
private fun HomeWifiFields(screenState: HomeWifiScreen, viewModel: ActionViewModel, labels: LabelResolver) {
    val ssid = remember { mutableStateOf(screenState.networkName) }
    val password = remember { mutableStateOf("") }
    val keyboard = LocalSoftwareKeyboardController.current
    OutlinedTextField(
        value = ssid.value,
        onValueChange = { ssid.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text(labels.getString(Keys.keyOf("ProductSetup_ConnectToHomeWiFi_Hint"))) },
    )
    OutlinedTextField(
        value = password.value,
        onValueChange = { password.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        isError = screenState.errorTextKey != null,
        label = { Text(labels.getString(screenState.passwordPlaceholderKey)) },
        supportingText = screenState.errorTextKey?.let { key -> { Text(labels.getString(key)) } },
    )
    Button(
        onClick = {
            keyboard?.hide()
            viewModel.dispatch(SetupFlowSteps.wifiEntered(ssid.value.trim(), password.value))
        },
        enabled = screenState.isNextEnabled && ssid.value.isNotBlank(),
        modifier = Modifier.fillMaxWidth(),
    ) { Text(labels.getString(screenState.buttonTextKey)) }
}

/** The naming step: the name field (holding the suggested name) and the button that saves it. */
@Composable
fun NameApplianceScreen(screenState: ConnectedSource, viewModel: ActionViewModel) {
    val labels = remember { LabelResolver() }
    val name = remember { mutableStateOf(screenState.testId) }
    val keyboard = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = labels.getString(screenState.header), style = MaterialTheme.typography.headlineSmall)
        Text(text = labels.getString(screenState.body))
        OutlinedTextField(
            value = name.value,
            onValueChange = { name.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(labels.getString(screenState.title)) },
        )
        Button(
            onClick = { ResultEmitAction(keyboard, viewModel, name).invoke() },
            enabled = screenState.primaryEnabled && name.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(labels.getString(screenState.onPrimary)) }
    }
}

/**
 * A step on the appliance (plug it in, turn it on, turn its network on, connect the phone to its
 * Wi-Fi) or the search for it: the screen's header, its body (the setup content's texts where it
 * has them, else its own), a progress indicator while the search runs, and its buttons, which go on
 * with the setup of [applianceId] or say that the appliance can't be reached. Other screens draw nothing.
 */
@Composable
fun DeviceStepScreen(screen: ApplianceSetupScreen, applianceId: String, viewModel: ActionViewModel) {
    val parts: Triple<TextKey, List<Any?>, List<TextKey>> = when (screen) {
        is PlugInScreen -> Triple(screen.header, screen.bodyTexts ?: screen.steps, listOf(screen.nextButton))
        is TurnOnScreen -> Triple(screen.header, screen.bodyTexts.orEmpty(), listOf(screen.nextButton))
        is HealthCheck -> Triple(screen.header, screen.bodyTexts ?: listOf(screen.body), listOf(screen.yesButton, screen.noButton))
        is AdvisorSearchResponse -> Triple(screen.header, listOf(screen.body), listOf(screen.settingsButton, screen.cantFindButton))
        is SearchingScreen -> Triple(screen.header, screen.bodyLines, emptyList())
        else -> return
    }
    val labels = remember { LabelResolver() }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = labels.getString(parts.first), style = MaterialTheme.typography.headlineSmall)
        parts.second.filterNotNull().forEach { line ->
            Text(text = if (line is TextKey) labels.getString(line) else line.toString())
        }
        if (screen is SearchingScreen) CircularProgressIndicator()
        parts.third.forEachIndexed { index, key ->
            val action = if (index == 0) SetupFlowSteps.primaryAction(screen, applianceId) else SetupFlowSteps.secondaryAction(screen)
            val onClick = { action?.let { viewModel.dispatch(it) }; Unit }
            if (index == 0) {
                Button(onClick = onClick, enabled = action != null, modifier = Modifier.fillMaxWidth()) { Text(labels.getString(key)) }
            } else {
                OutlinedButton(onClick = onClick, enabled = action != null, modifier = Modifier.fillMaxWidth()) { Text(labels.getString(key)) }
            }
        }
    }
}
