package fieldspec

/**
 * A time format field with no range (kotlinx-datetime's GenericFieldSpec, internal in that
 * library): read and written through [accessor], with an optional [defaultValue] and [sign].
 */
class DefaultedValue<Type>(
    val accessor: ValueSource<*, Type>,
    val name: String,
    val defaultValue: Type?,
    val sign: Any?,
) {
    /**
     * The form timepicker.TimeFieldDefaults builds it in: [mask] marks the arguments left to their
     * defaults (2: the name, then the accessor's; 4: no default value; 8: no sign).
     */
    constructor(accessor: ValueSource<*, Type>, defaultValue: Type?, mask: Int) : this(
        accessor,
        accessor.name,
        if (mask and 4 != 0) null else defaultValue,
        null,
    )
}
