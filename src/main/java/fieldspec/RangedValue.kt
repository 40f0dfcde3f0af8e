package fieldspec

import timepicker.SelectionConfig

/**
 * An unsigned number field of a time format (kotlinx-datetime's UnsignedFieldSpec, internal in that
 * library): read and written through [accessor], between [minValue] and [maxValue], with an
 * optional [defaultValue] and the [sign] field that it shares with the other fields of its group.
 */
class RangedValue(
    val accessor: ValueSource<*, Int>,
    val minValue: Int,
    val maxValue: Int,
    val name: String,
    val defaultValue: Int?,
    val sign: SelectionConfig?,
) {
    /**
     * The form timepicker.TimeFormats builds it in: [mask] marks the arguments left to their
     * defaults (8: the name, then the accessor's; 16: no default value; 32: no sign).
     */
    constructor(accessor: ValueSource<*, Int>, minValue: Int, maxValue: Int, defaultValue: Int?, sign: SelectionConfig?, mask: Int) : this(
        accessor,
        minValue,
        maxValue,
        accessor.name,
        if (mask and 16 != 0) null else defaultValue,
        if (mask and 32 != 0) null else sign,
    )

    /** The fewest digits the field is written with. */
    val minDigits: Int = minValue.toString().length

    /** The most digits the field may take. */
    val maxDigits: Int = maxValue.toString().length
}
