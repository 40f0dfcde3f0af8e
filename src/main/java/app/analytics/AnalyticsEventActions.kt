package app.analytics

/**
 * An event of the kind the appliance screens send by [category] (a number), [action] (the event's
 * name) and [label] (none: null): its name is the action, and the category and any label are its
 * first attributes. The parameters are nullable so that a call by position keeps reaching the
 * constructor.
 */
fun AnalyticsEvent(category: Int?, action: String?, label: Any?): AnalyticsEvent =
    AnalyticsEvent(
        name = action.orEmpty(),
        attributes = buildMap {
            if (category != null) put("category", category.toString())
            if (label != null) put("label", label.toString())
        },
    )
