package app.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.ui5.FullPanel
import faq.AccountAlertState
import faq.ApplianceRequest
import faq.ExpandPanel
import topbar.BackHandlerState

/**
 * The app's FAQ (route faqViewRoute). No file gives the screen (the tree's FAQ list, faq2's FaqList,
 * is in a file of another version that stays out), so it is its plainest form: it asks the store
 * for the app's FAQs when it opens ([ApplianceRequest]) and shows the store's FAQ state
 * (faq.FaqState: its title, the progress, the categories with their questions); a tap on a question
 * shows its answer (the store's [ExpandPanel]), a tap on a shown answer collapses the answers
 * ([AccountAlertState]).
 */
@Composable
fun FaqScreen(viewModel: ActionViewModel, navController: NavController) {
    val state by viewModel.store.state.collectAsState()
    val faq = (state as? AppState)?.faqStates
    LaunchedEffect(viewModel) { viewModel.dispatch(ApplianceRequest(false)) }
    FullPanel(
        title = ResourceStrings.getString2(faq?.titleStringKey ?: Keys.keyOf("Profile_AppFAQ")),
        backHandlerState = BackHandlerState(onClick = { navController.popBackStack() }, contentDescription = "TopNavBar back button"),
        content = {
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                if (faq == null || faq.progress) {
                    CircularProgressIndicator()
                } else {
                    faq.faqs.forEach { category -> FaqCategory(category, viewModel) }
                }
            }
        },
    )
}

/** One FAQ category: its name, then each question, with its answer while expanded. */
@Composable
private fun FaqCategory(category: app.faq.types.FAQItem, viewModel: ActionViewModel) {
    category.name?.let { androidx.compose.material3.Text(it, style = androidx.compose.material3.MaterialTheme.typography.titleMedium, modifier = Modifier.padding(16.dp).testTag("FaqView FAQ section header")) }
    category.detail.filterNotNull().forEach { item ->
        Column(
            Modifier.fillMaxWidth()
                .clickable { if (item.isAnswerExpanded) viewModel.dispatch(AccountAlertState) else viewModel.dispatch(ExpandPanel(item.id)) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) {
            androidx.compose.material3.Text(item.question, style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
            if (item.isAnswerExpanded) androidx.compose.material3.Text(item.currentAnswer, style = androidx.compose.material3.MaterialTheme.typography.bodyMedium)
        }
    }
}
