package icons

/** Icon drawables by name. */
object IconRegistry {
    /** The drawable id of the icon [name], null where there is none. */
    @JvmStatic
    fun resourceId(name: String): Int? = IconLookup.iconFor(name)
}
