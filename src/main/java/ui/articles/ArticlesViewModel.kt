/*
 * Loads articles for an appliance into Compose state that a screen can observe. The repository and
 * the label resolver are taken from the Koin root scope when the ViewModel is built, so Koin must
 * already be started and must hold both definitions. Each loadArticles call runs in viewModelScope
 * and raises the progress flag while keeping the current list. It then either replaces the list
 * with the fetched value or posts an error message and keeps the old list.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package ui.articles

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Keys
import app.articles.ArticleRepository as ArticlesRepository
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import org.koin.core.registry.ScopeRegistry
import app.di4.registry
import org.koin.java.KoinJavaComponent as DependencyContainer
import app.ui.ScreenContent
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import ui.articles.fetchArticles
class ArticlesViewModel : ViewModel() {

    val repository: ArticlesRepository =
        (DependencyContainer.getKoin().registry as ScopeRegistry).rootScope.get<ArticlesRepository>(
            ArticlesRepository::class,
            null,
            null
        ) as ArticlesRepository

    val api: LabelResolver =
        (DependencyContainer.getKoin().registry as ScopeRegistry).rootScope.get<LabelResolver>(
            LabelResolver::class,
            null,
            null
        ) as LabelResolver

    /**
     * This list is refilled in place on each successful load, and the state then holds this same
     * list instance.
     */
    val articles = ArrayList<Any?>()

    /**
     * The field is typed Any? but is read back with a cast to ArticlesViewState, so only that type
     * may be stored here.
     */
    val articlesState: MutableState<Any?> = mutableStateOf(
        ArticlesViewState(progress = false, articlesData = emptyList()),
        structuralEqualityPolicy()
    )

    val infoMessage: MutableState<Any?> = mutableStateOf(
        ShowInfoMessage(needsProcessing = false, message = "", actionLabel = ""),
        structuralEqualityPolicy()
    )

    fun loadArticles(applianceId: String, deviceType: String, project: String) {
        viewModelScope.launch {

            // The shown articles stay on screen while the spinner runs, so a refresh over 5 items
            // still shows those 5.
            val currentData = (articlesState.value as ArticlesViewState).articlesData
            articlesState.value = ArticlesViewState(progress = true, articlesData = currentData)

            val screenContent: ScreenContent = repository.fetchArticles(applianceId, deviceType, project)

            if (screenContent.fallbackError() == null) {
                articles.clear()
                val value = screenContent.fallbackValue()

                // A success with a null value leaves the list empty instead of keeping the old
                // items.
                if (value != null) {
                    articles.addAll(value as List<Any?>)
                }

                articlesState.value = ArticlesViewState(progress = false, articlesData = articles)
            } else {
                infoMessage.value = ShowInfoMessage(
                    needsProcessing = true,
                    message = screenContent.fallbackError()?.message ?: "",
                    actionLabel = ResourceStrings.getString(Keys.keyOf("Ok_Button"))
                )

                // The state is read again after the fetch, so the error path restores whatever
                // list was current and clears progress.
                val currentData = (articlesState.value as ArticlesViewState).articlesData
                articlesState.value = ArticlesViewState(progress = false, articlesData = currentData)
            }
        }
    }
}
