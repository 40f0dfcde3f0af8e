package app.ui10

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.labels.labelKey
import app.navigation3.collectAsStateFromFlow
import app.pelrovo.EnablePelrovoStep
import app.pelrovo.ui2.PelrovoDisabledViewState
import app.pelrovo.ui2.PelrovoInstructionsViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * What a step of the Pelrovo how-to list is read out as: its place in the list (the step label
 * template, as the section headers use it) and its text.
 */
fun stepDescription(languageService: LabelResolver, step: EnablePelrovoStep, steps: List<EnablePelrovoStep>): String =
    languageService.format(labelKey("readerlabel_steps"), step.number, steps.size.toString()) + " " +
        ResourceStrings.getString(step.text)

/** The back button of a screen's top bar: pops the screen off [navController]. */
@Composable
fun BackTopBar(navController: NavController) {
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}

/**
 * The body of the Pelrovo how-to scaffold: the how-to steps, scrolling with [scrollState]; [flag]
 * and [enabled] are the snackbar host's flags (set through setFlagState), [showSnackbar] its
 * starting value.
 */
@Composable
fun HowToScaffoldContent(
    scrollState: ScrollState,
    flag: MutableState<Boolean>,
    enabled: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    showSnackbar: Boolean,
    viewModel: PelrovoInstructionsViewModel = koinViewModel(),
    languageService: LabelResolver = koinInject(),
) {
    val steps = (collectAsStateFromFlow(viewModel).value as? PelrovoDisabledViewState)?.instructions
    Column(Modifier.fillMaxWidth().verticalScroll(scrollState)) {
        HowToSteps(steps, languageService)
    }
}
