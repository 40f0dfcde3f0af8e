package options

/** An option of an oven program, as the options list shows it; [type] tells how it is set (null: a plain value). */
interface ProgramOption {
    val type: OptionType? get() = null
}
