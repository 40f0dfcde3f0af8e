package wellbeing

/**
 * A setting of a wellbeing appliance as the app holds it: [value] is what the appliance last
 * reported and [option] the value asked for (the same, until the user picks another and the
 * appliance confirms it). Commands send the option; the screens show it while the request runs.
 */
data class MelroZa(
    val value: Any?,
    val option: Any?,
) {
    /** The value asked for, under the name the command senders read it by. */
    val kind: Any?
        get() = option

    /**
     * This setting after the appliance reported [reported]: a report holding [notSet] says
     * nothing, so this setting stays; any other report is taken as both value and option.
     */
    fun mergeWith(reported: MelroZa, notSet: Any?): MelroZa =
        if (reported.value == notSet) this else MelroZa(reported.value, reported.value)

    companion object {
        /** [setting] with [option] asked for, its reported value kept. */
        @JvmStatic
        fun of(setting: MelroZa, option: Any?): MelroZa = MelroZa(setting.value, option)

        @JvmStatic
        fun wrap(setting: MelroZa, option: Any?): MelroZa = of(setting, option)

        @JvmStatic
        fun create(setting: MelroZa, option: Any?): MelroZa = of(setting, option)
    }
}
