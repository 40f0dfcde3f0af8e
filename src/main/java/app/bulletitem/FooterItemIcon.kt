package app.bulletitem

/**
 * Footer icon without data binding
 */
data class FooterItemIcon
    /**
     * The internal constructor keeps creation of footer icons inside this module.
     */
    internal constructor(
        val resourceName: String,
    ) : BulletItemIcon()
