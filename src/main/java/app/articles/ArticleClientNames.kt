package app.articles

import app.config7.ConfigPair
import app.connectivity2.ScheduledWorkHolder
import app.query.DataQueryClient
import app.query.FeedItem
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import query.Query
import query.QueryFailure
import query.QueryOutcome
import query.QuerySuccess
import app.query.QueryFailure as RecordsFailure
import app.query.QuerySuccess as Records

// The members of the article repository's client pair under the names the repository gives them.

/** The content service's query client ([ConfigPair.config]). */
internal val ConfigPair.api: DataQueryClient get() = config

/** The id of the brand whose articles are asked for. */
class BrandId(val value: String)

/** The brand the app is built for, as the content service's brand id (a placeholder: the brand's name). */
val ScheduledWorkHolder.clientId: BrandId get() = BrandId(scheduler.getMenuOption().name)

private val resultJson = Json { ignoreUnknownKeys = true }

/** Runs [query] and decodes its result records with the query's serializer. */
internal suspend fun <T> DataQueryClient.fetch(query: Query<T>): QueryOutcome<T> =
    when (val result = runQuery(FeedItem(query.text, query.params.toList(), query.useLocale) { it.json })) {
        is Records -> try {
            QuerySuccess(resultJson.decodeFromJsonElement(query.serializer(), JsonArray(result.results.map { it as JsonElement })))
        } catch (e: Exception) {
            QueryFailure(e)
        }
        is RecordsFailure -> QueryFailure(result.error)
    }
