package faq

/** What a FAQ store effect reports on: loading the FAQs, rating an answer, or commenting on one. */
enum class FaqEffectType {
    FETCH_FAQ,
    LIKE_FAQ,
    COMMENT_FAQ,
}

/** The same kind, under the name [FAQSideEffects] gives it. */
typealias FaqSideEffectType = FaqEffectType

/** The FAQ store's effect, under the name the store's actions and handlers give it. */
typealias FaqSideEffects = FAQSideEffects
