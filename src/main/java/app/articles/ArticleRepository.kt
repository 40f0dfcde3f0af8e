/*
 * Loads article summaries for one brand, device type and project from a remote content query and
 * keeps them in memory under a caller-supplied key. getArticles checks the cache first. On a miss
 * it sends a query whose projection picks each section's value by section type, maps each record
 * to an ArticleSummary and stores the list. Turning sections into pages is left to an
 * ArticleMapper taken from the global Koin container.
 */
package app.articles

import app.config7.ConfigPair
import app.household.di.DeviceType
import app.household.di.ProjectType
import content.SectionType
import domain.ArticleSummary
import app.result.failedResult
import kotlinx.serialization.builtins.ListSerializer
import mapper.ArticleMapper
import org.koin.core.context.GlobalContext
import projection.localizedField
import query.Query
import query.QueryFailure
import query.QuerySuccess
import remote.SerializedArticle

class ArticleRepository(private val client: ConfigPair) {
    /**
     * Keyed only by cacheKey, not by deviceType or project, so callers must fold those into the
     * key or get an earlier list back; nothing here evicts entries.
     */
    private val articleCache = HashMap<String, List<ArticleSummary>>()
    /**
     * Resolved once at construction, so the global Koin context must already be started and able
     * to supply an ArticleMapper.
     */
    private val articleMapper: ArticleMapper = GlobalContext.get().get()

    suspend fun getArticles(
        cacheKey: String,
        deviceType: String,
        project: String,
    ): List<ArticleSummary> {
        val cachedArticles = articleCache[cacheKey]
        // An empty cached list counts as a miss, so a query that matched no articles is sent again
        // on every call even though its empty result was stored.
        return if (cachedArticles.isNullOrEmpty()) {
            // The query keeps only non-draft article documents whose brands match the client id
            // and whose deviceTypes and projects lists hold either the catch-all label or the
            // given value; ${"$"} writes a literal $ so $brand, $deviceType and $project stay
            // parameter names bound by the array below.
            return when (
                val result =
                    client.api.fetch(
                        Query(
                            """
        *[ 
            _type == "article" 
            && brands match ${"$"}brand
            && !(_id in path("drafts.**")) 
            && ("${DeviceType.ALL_DEVICE_TYPES.label}" in deviceTypes || ${"$"}deviceType in deviceTypes)
            && ("${ProjectType.ALL_PROJECTS.label}" in projects || ${"$"}project in projects)
        ]
         ${
                                "{\n _id, name, deviceTypes, projects,\n \"articleHeader\": ${localizedField("articleHeader")}," +
                                    "\n section[] { _type, bulletPoint, \n \"value\": ${
                                        " select(\n _type == \"${SectionType.IMAGE.value}\" => asset -> url," +
                                            "\n _type == \"${SectionType.YOUTUBE_URL.value}\" => url," +
                                            "\n _type == \"${SectionType.HEADLINE.value}\" => ${localizedField(SectionType.HEADLINE.value)}," +
                                            "\n _type == \"${SectionType.SUBTITLE.value}\" => ${localizedField(SectionType.SUBTITLE.value)}," +
                                            "\n _type == \"${SectionType.BODY.value}\" => ${localizedField(SectionType.BODY.value)}," +
                                            "\n _type == \"${SectionType.SPACING.value}\" => ${SectionType.SPACING.value})"
                                    } }\n }"
                            }
    """.trimIndent(),
                            arrayOf(
                                "\$brand" to client.settings.clientId.value,
                                "\$deviceType" to deviceType,
                                "\$project" to project,
                            ),
                            true,
                        ) { ListSerializer(SerializedArticle.serializer()) },
                    )
            ) {
                is QuerySuccess ->
                    result.results.map { serializedArticle ->
                        ArticleSummary(
                            id = serializedArticle.id,
                            name = serializedArticle.name,
                            articleHeader = serializedArticle.articleHeader,
                            deviceTypes =
                                serializedArticle.deviceTypes?.map {
                                    // Labels must match exactly. An unknown label becomes NOTHING
                                    // rather than being dropped, so the list keeps its source
                                    // length, and a missing list becomes empty; projects follow
                                    // the same rule.
                                    DeviceType.values().find { deviceType ->
                                        deviceType.label == it
                                    } ?: DeviceType.NOTHING
                                } ?: listOf(),
                            projects =
                                serializedArticle.projects?.map {
                                    ProjectType.values().find { project ->
                                        project.label == it
                                    } ?: ProjectType.NOTHING
                                } ?: listOf(),
                            pages = mutableListOf<Any>().apply {
                                // With no sections, or an empty section list, the article gets
                                // no pages.
                                serializedArticle.sections?.takeIf { it.isNotEmpty() }?.let {
                                    // The first section has no predecessor, so it is mapped with
                                    // null. For sections [a, b, c] the pages are mapMedia(null,
                                    // a), mapMedia(a, b) and mapMedia(b, c), giving one page per
                                    // section.
                                    add(
                                        articleMapper.mapMedia(
                                            null,
                                            it.first()
                                        )
                                    )
                                    // Every further page is mapped together with the section before it.
                                    addAll(it.windowed(2, 1).map { pairs -> articleMapper.mapMedia(pairs.first(), pairs.last()) })
                                }
                            },
                        )
                    }.also {
                        // Written only on success, so a failed query leaves the cache as it was
                        // and is retried on the next call.
                        articleCache[cacheKey] = it
                    }
                is QueryFailure -> failedResult("getArticles failed")
            }
        } else {
            cachedArticles
        }
    }
}
