/*
 * Models one search response: the current query, the search flags, the pagination, the sort
 * options and a product list that defaults to empty when the input omits it.
 */
package app.productlist.data

import app.productdetails.entity.ProductDetailsResponseEntity
import app.productdetails.entity.ProductDetailsResponseEntitySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer

@Serializable
data class SearchResultEntity(
    val currentQuery: CurrentQueryEntity,
    val freeTextSearch: String,
    val isLevel2Category: Boolean,
    val isReplacementPart: Boolean,
    val pagination: PaginationEntity,
    val products: List<ProductDetailsResponseEntity> = emptyList(),
    val showPNC: Boolean,
    val showVaccum: Boolean,
    val sorts: List<SortEntity>,
) {
    /**
     * Slots follow constructor order, so index 5 is products and index 8 is sorts.
     * SearchResultEntitySerializer reads these two by index and unwraps them with !!, so moving a
     * list field means moving its entry here as well.
     */
    companion object {
        // Only the list fields need a shared serializer; the other slots stay empty.
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(
                null,
                null,
                null,
                null,
                null,
                ArrayListSerializer(ProductDetailsResponseEntitySerializer),
                null,
                null,
                ArrayListSerializer(SortEntitySerializer),
            )
    }
}
