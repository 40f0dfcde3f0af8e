package app.nortevio

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.screens.LoadingErrorContent
import org.koin.compose.koinInject

/**
 * The Welve Via settings-loading screen: loads the selected program's settings once, shows the
 * progress or the error with its retry, and hands the loaded settings and the retry signals to the
 * screen's coroutines ([FetchSettingsCoroutine], [SendApplianceCoroutine]), which navigate on.
 */
@Composable
fun WelveViaLoadSettingsScreen(navController: NavController, labelResolver: LabelResolver = koinInject()) {
    val viewModel: WelveViaLoadSettingsViewModel = viewModel()
    val viewState by viewModel.viewState.collectAsState()
    val state = viewState as WelveViaLoadSettingsViewState
    LaunchedEffect(viewModel) {
        viewModel.loadSettingsIfIdle()
    }
    LaunchedEffect(viewModel) {
        FetchSettingsCoroutine(navController, viewModel, viewModel.applianceId.orEmpty(), viewModel.cavityId.orEmpty())
            .invoke(this)
    }
    LaunchedEffect(viewModel) {
        SendApplianceCoroutine(navController, viewModel, viewModel.applianceId).invoke(this)
    }
    val errorKey = state.errorMessageKey
    LoadingErrorContent(
        title = null,
        message = errorKey?.let { labelResolver.getString(it) },
        isLoading = state.isLoading,
        hasError = errorKey != null,
        onRetry = { if (state.allowRetry) viewModel.loadSettingsIfIdle() },
    )
}
