package sanity.model

import storage.PackMethod

/** How long a food keeps in one place ([title]): up to [to] [unit], from [from] where it is a range. */
data class ListSelection(
    val title: String,
    val unit: storage.Unit,
    val from: Int? = null,
    val to: Int,
)

/**
 * How to store a food in one place: the [title] of the place, the [body] text, how long it keeps
 * there ([listSelections]), how to pack it ([packMethods]) and any packing [packInstructions].
 */
data class RecipeData(
    val title: String,
    val body: String,
    val listSelections: List<ListSelection> = emptyList(),
    val packMethods: ArrayList<PackMethod> = ArrayList(),
    val packInstructions: String? = null,
)

/** A food storage article: its image (a token of the image service) and one tab per storage place. */
data class ArticleData(
    val articleImage: String,
    val tabs: List<RecipeData> = emptyList(),
)
