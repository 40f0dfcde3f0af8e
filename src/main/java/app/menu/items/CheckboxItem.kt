package app.menu.items

/** A row of a checkbox section (app.navigation12.OnboardingSupport.renderSection): its [label] and whether it is [checked]. */
data class CheckboxItem(val label: String, val checked: Boolean) {
    fun label(): String = label

    fun isChecked(): Boolean = checked
}
