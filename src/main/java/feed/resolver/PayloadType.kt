package feed.resolver

/**
 * The kinds of payload a feed item carries; [value] is the payload's type as the feed names it
 * (the entry's name), compared without regard to case.
 */
enum class PayloadType {
    TranslatableText,
    Icon,
    Url,
    Action,
    BarGraphHeader,
    BarGraphDataPoints;

    val value: String
        get() = name
}
