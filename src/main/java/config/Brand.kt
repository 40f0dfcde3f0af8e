package config

/**
 * The brand slot of the sign-in service's account data: each brand keeps its email subscription
 * and channel preferences in its own field; [Other] has none.
 */
enum class Brand {
    Primary,
    Secondary,
    Tertiary,
    Other,
}
