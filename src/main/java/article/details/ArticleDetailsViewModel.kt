/*
 * Loads a single article for the details screen when the view model is created, using the
 * appliance and article IDs from saved navigation state. The load runs in the view model scope.
 * Both the view state and the error message are Compose state objects that the screen can observe.
 * Progress is raised before the repository call and cleared on both outcomes, and a failure also
 * sets needsProcessing with the error's message.
 */
package article.details

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.api.ApplianceRepository
import sanity.model.ArticleData
import org.koin.core.context.GlobalContext

class ArticleDetailsViewModel(
    savedState: SavedStateHandle
) : ViewModel() {
    /**
     * Read once at construction, so later changes to the saved state do not trigger a reload.
     */
    private val applianceId: String? = savedState["applianceId"]
    private val articleId: String? = savedState["articleId"]

    /**
     * Resolved from the global Koin container rather than injected, so Koin must already be
     * started when this view model is built.
     */
    private val applianceRepository: ApplianceRepository = GlobalContext.get().get()

    val viewState = mutableStateOf(ArticleDetailsViewState(progress = false, articleData = null))
    val errorsFlow = mutableStateOf(ShowInfoMessage(false, "", ""))
    init {
        viewModelScope.launch {
            // The article can only be loaded when both navigation arguments are present
            if (applianceId == null || articleId == null)
                // With a missing argument, progress stays false and articleData stays null.
                return@launch

            viewState.value = viewState.value.copy(progress = true)
            val response = applianceRepository.getArticle(applianceId, articleId)
            if (response.error() == null) {
                // A successful response with no value clears progress and leaves no article.
                val articleData = response.value() as ArticleData?
                viewState.value = viewState.value.copy(
                    progress = false,
                    articleData = articleData
                )
            } else {
                viewState.value = viewState.value.copy(progress = false, articleData = null)
                // A null error message becomes the text "null" through Kotlin's Any?.toString();
                // copy keeps the existing actionLabel.
                errorsFlow.value = errorsFlow.value.copy(
                    message = response.error()?.message.toString(),
                    needsProcessing = true
                )
            }
        }
    }
}
