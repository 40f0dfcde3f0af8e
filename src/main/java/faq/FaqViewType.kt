package faq

/**
 * Which FAQs the FAQ screen shows: the app's general ones, or those of an appliance's features.
 */
enum class FaqViewType {
    APP,
    APPLIANCE,
}
