package app.care.cleaning

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui11.CareScreenFrame
import app.ui11.collectAsStateWithLifecycle

/**
 * The guide of a cleaning [step] (the care graph's "CarePagerGuideView/{guideType}", the
 * plainest form of caldatia.StringChunker.CleaningStepScreen): loads the guide's pages through
 * the program's GuideContentLoader and shows each page (its step indicator, image, title and
 * steps), or the load's error.
 */
@Composable
fun CleaningStepScreen(navController: NavController, viewModel: DrainFilterGuideViewModel, step: CleaningStep) {
    LaunchedEffect(viewModel, step) { GuideContentLoader(viewModel, step).load() }
    val state by viewModel.collectAsStateWithLifecycle()
    CareScreenFrame(name = step.name, onBack = { navController.navigateUp() }) {
        androidx.compose.foundation.layout.Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
            state.error?.let { Text(text = it.message.orEmpty()) }
            state.pages.values.forEach { CarePagerGuide(it) }
        }
    }
}
