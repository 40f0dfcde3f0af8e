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
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.care.debugmenu.AppState
import app.connectivity2.ResourceStrings
import app.ui5.FullPanel
import faq.AccountAlertState
import faq.ApplianceRequest
import faq.ExpandPanel
import faq.LikeStatus
import faq.SubmitMessage
import faq2.FaqList
import topbar.BackHandlerState

/**
 * The app's FAQ (route faqViewRoute): the tree's FAQ list (faq2's [FaqList]) over the store's FAQ
 * state (faq.FaqState), which it asks for when it opens ([ApplianceRequest]). It shows the state's
 * title and progress, then the categories with their questions; a tap on a question opens its
 * answer (the store's [ExpandPanel]), a tap on an open one collapses the answers ([AccountAlertState]).
 * An answer's like or dislike goes to the store as [LikeStatus], a comment on it as [SubmitMessage]
 * (faq.FaqEffects sends both as feedback); the list hears the store's answers on the channel the
 * store's action handlers send their effects to.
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
                    FaqList(true, faq.faqs, true, viewModel.store.middlewareOutput,
                        onExpandItem = { it?.let { item -> viewModel.dispatch(ExpandPanel(item.id)) } },
                        onCollapseItem = { viewModel.dispatch(AccountAlertState) },
                        onAnswerLiked = { item, liked -> item?.let { viewModel.dispatch(LikeStatus(it.id, liked)) } },
                        onCommentSubmitted = { item, text -> item?.let { viewModel.dispatch(SubmitMessage(it.id, text)) } })
                }
            }
        },
    )
}
