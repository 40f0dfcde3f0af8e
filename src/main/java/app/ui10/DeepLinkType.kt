package app.ui10

/**
 * A kind of deep link the app opens (an invitation, an account link ...), known by the key that
 * the link's path carries.
 */
abstract class DeepLinkType {
    /** The key a deep link is matched by, e.g. "invitation". */
    abstract fun key(): String
}
