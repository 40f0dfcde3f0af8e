package productguide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.articles.ArticleRepository
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import ui.articles.ArticlesViewState

/** A message of the product guide screen for its snackbar; shown once while [pending]. */
data class ProductGuideMessage(val pending: Boolean = false, val message: String = "")

/**
 * The product guide of the appliance whose id the screen's route carries ("applianceId"): its
 * articles, loaded once through the article repository (all device types and projects), in
 * [state]; a failed load goes to [snackbar].
 */
class ParserProvider(savedStateHandle: SavedStateHandle) : ViewModel(), KoinComponent {

    val state: MutableState<ArticlesViewState> =
        mutableStateOf(ArticlesViewState(progress = false, articlesData = emptyList()))

    val snackbar: MutableState<ProductGuideMessage> = mutableStateOf(ProductGuideMessage())

    init {
        val applianceId: String? = savedStateHandle.get<String>("applianceId")
        if (applianceId != null) load(applianceId)
    }

    private fun load(applianceId: String) {
        val repository: ArticleRepository = get()
        viewModelScope.launch {
            state.value = state.value.copy(progress = true)
            try {
                val articles: List<Any?> = repository.getArticles(applianceId, "", "")
                state.value = ArticlesViewState(progress = false, articlesData = articles)
            } catch (e: Exception) {
                state.value = state.value.copy(progress = false)
                snackbar.value = ProductGuideMessage(pending = true, message = e.message ?: "")
            }
        }
    }
}
