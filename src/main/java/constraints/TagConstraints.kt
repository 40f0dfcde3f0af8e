package constraints

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.constraints.DatadogDataConstraints

/** The limits a log event's tags and attributes are held to before it is sent. */
interface TagConstraints {
    /**
     * [attributes] within the limits: keys nested too deep or too many attributes are dropped
     * (reported under [groupName]); [keyPrefix] is the prefix their keys are counted under.
     */
    fun sanitizeAttributes(
        attributes: Map<String, Any?>,
        keyPrefix: String? = null,
        groupName: String? = null,
    ): Map<String, Any?>
}

/** The logging SDK's own limits (Datadog's data constraints). */
class DefaultTagConstraints(
    logger: InternalLogger = InternalLogger.UNBOUND,
) : TagConstraints {
    private val constraints = DatadogDataConstraints(logger)

    /** Each transform turns a tag into its valid form, or null where the tag is dropped. */
    val tagTransforms: List<(String) -> String?> = listOf { tag -> constraints.validateTags(listOf(tag)).firstOrNull() }

    override fun sanitizeAttributes(attributes: Map<String, Any?>, keyPrefix: String?, groupName: String?): Map<String, Any?> =
        constraints.validateAttributes(attributes, keyPrefix, groupName, emptySet())
}
