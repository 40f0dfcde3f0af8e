package app.foodstorage

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import org.koin.core.context.GlobalContext
import sanity.model.ArticleData
import sanity.model.ListSelection
import sanity.model.RecipeData
import sanity.model.SanityRepository
import sanity.model.SanityResult
import storage.PackMethod

/** The food library item's screen state: loading, the item's article once read, or the failed read's [error]. */
data class FoodStorageViewState(
    val progress: Boolean = true,
    val article: ArticleData? = null,
    val error: String? = null,
)

/**
 * The food library item (route "foodLibraryItemRoute/{foodLibraryItem}/{foodLibraryItemName}"): reads
 * the content service's food records (the records the library lists, [SanityRepository.load]) and keeps
 * the one whose id the route names as its food storage article ([FoodStorageArticles.articleOf]).
 */
open class FoodStorageViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {
    val itemId: String = savedStateHandle.get<String>("foodLibraryItem").orEmpty()
    val itemName: String = savedStateHandle.get<String>("foodLibraryItemName").orEmpty()

    private val state = MutableStateFlow(FoodStorageViewState())
    val viewState: StateFlow<FoodStorageViewState> = state.asStateFlow()

    init {
        viewModelScope.launch {
            state.value = when (val result = GlobalContext.get().get<SanityRepository>().load()) {
                is SanityResult.Success -> {
                    val record = (result.data as? Iterable<*>)?.firstOrNull { FoodStorageArticles.idOf(it) == itemId }
                    val article = (record as? JsonObject)?.let(FoodStorageArticles::articleOf)
                    FoodStorageViewState(progress = false, article = article, error = if (article == null) "NOT_FOUND" else null)
                }
                is SanityResult.Failure -> FoodStorageViewState(progress = false, error = result.error.code)
            }
        }
    }
}

/**
 * A content record read as a food storage article. Its fields are named as the article's members:
 * "articleImage", "tabs", each tab's "title", "body", "listSelections" ("title",
 * "unit", "from", "to"), "packMethods" and "packInstructions".
 */
object FoodStorageArticles {
    fun idOf(record: Any?): String? = ((record as? JsonObject)?.get("_id") as? JsonPrimitive)?.content

    /** The article of [record]; null where it has no image or a tab lacks its title or body. */
    fun articleOf(record: JsonObject): ArticleData? {
        val image = record.text("articleImage") ?: return null
        val tabs = (record["tabs"] as? JsonArray).orEmpty().map { tab ->
            val fields = tab as? JsonObject ?: return null
            RecipeData(
                title = fields.text("title") ?: return null,
                body = fields.text("body") ?: return null,
                listSelections = (fields["listSelections"] as? JsonArray).orEmpty().mapNotNull { selectionOf(it) },
                packMethods = ArrayList((fields["packMethods"] as? JsonArray).orEmpty().mapNotNull { m ->
                    PackMethod.entries.firstOrNull { it.name == (m as? JsonPrimitive)?.content }
                }),
                packInstructions = fields.text("packInstructions"),
            )
        }
        return ArticleData(image, tabs)
    }

    private fun selectionOf(element: JsonElement): ListSelection? {
        val fields = element as? JsonObject ?: return null
        val unit = storage.Unit.entries.firstOrNull { it.name == fields.text("unit") } ?: return null
        return ListSelection(
            title = fields.text("title") ?: return null,
            unit = unit,
            from = (fields["from"] as? JsonPrimitive)?.intOrNull,
            to = (fields["to"] as? JsonPrimitive)?.intOrNull ?: return null,
        )
    }

    private fun JsonObject.text(name: String): String? = (this[name] as? JsonPrimitive)?.takeIf { it.isString }?.content
}
