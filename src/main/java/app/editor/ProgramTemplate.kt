package app.editor

import componentvalue.OptionKey

/**
 * One shortcut slot of an appliance (a cycle memory): the slot's option [key], the appliance's
 * [memoryId] for it, the name of the favorite it holds ([favoriteName], empty while none is
 * chosen) and the appliance settings stored in it.
 */
data class ProgramTemplate(
    val key: OptionKey = OptionKey.None,
    val memoryId: Int = 0,
    val favoriteName: String = "",
    val settings: List<*> = emptyList<Any>(),
) {

    /**
     * Java callers' form of the defaults: a set bit of [defaults] takes the default of that
     * parameter (bit 0 key, 1 memoryId, 2 favoriteName, 3 settings) instead of the value given.
     */
    constructor(key: OptionKey?, memoryId: Int, favoriteName: String?, settings: List<*>?, defaults: Int) : this(
        if (defaults and 1 != 0 || key == null) OptionKey.None else key,
        if (defaults and 2 != 0) 0 else memoryId,
        if (defaults and 4 != 0 || favoriteName == null) "" else favoriteName,
        if (defaults and 8 != 0 || settings == null) emptyList<Any>() else settings,
    )

    /** The slot's option key (the same as [key]). */
    val optionKey: OptionKey
        get() = key

    /** The settings stored in the slot (the same as [settings]). */
    val applianceSettings: List<*>
        get() = settings

    /** The settings stored in the slot, as the steps of the shortcut (the same as [settings]). */
    val steps: List<*>
        get() = settings

    /** The program the slot stands for: its option key (the same as [key]). */
    val program: OptionKey
        get() = key

    /** The name of the favorite the slot holds (the same as [favoriteName]). */
    val shortcutName: String
        get() = favoriteName

    /** The slot's option key (the same as [key]), under the name the component filter gives it. */
    val componentName: OptionKey
        get() = key

    /** The appliance's memory id of the slot (the same as [memoryId]), under the name the component filter gives it. */
    val componentId: Int
        get() = memoryId

    companion object {
        /** The slot under the component filter's names: [componentName] is its key, [componentId] its memory id. */
        operator fun invoke(
            componentName: OptionKey,
            componentId: Int,
            favoriteName: String,
            applianceSettings: List<*>,
        ): ProgramTemplate = ProgramTemplate(componentName, componentId, favoriteName, applianceSettings)
    }
}
