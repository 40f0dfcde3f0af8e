package app.consent

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.api.Keys
import app.connectivity2.LabelResolver
import app.screens2.EmailUpdatesContent
import app.ui11.AppText
import theme.AppTheme

/** The consents screen's body: the marketing consents with their links (EmailUpdatesContent). */
@Composable
fun ConsentBody(labelResolver: LabelResolver, uiState: ConsentUiState, viewModel: ScanStatus) {
    EmailUpdatesContent(
        labelResolver,
        viewModel.enabledMarketingChannels,
        uiState.dataPrivacyUrl,
        uiState.groupStatementUrl,
        uiState.accountState,
        viewModel.actionViewModel,
    )
}

/** The consents screen's bottom bar: the save button, busy while the account saves. */
@Composable
fun ConsentActions(labelResolver: LabelResolver, uiState: ConsentUiState, viewModel: ScanStatus) {
    Button(
        onClick = viewModel::save,
        enabled = !uiState.accountState.saveProgress,
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.large),
    ) {
        AppText(text = labelResolver.getString(Keys.keyOf("Save_Button")))
    }
}
