package me

/** A checkbox's change (kind 16): hands the new checked state to [onClick]. */
class CheckboxChange(private val kind: Int, private val onClick: (Boolean) -> Unit) : Function1<Any?, Unit> {
    override fun invoke(checked: Any?) {
        onClick(checked as Boolean)
    }
}
