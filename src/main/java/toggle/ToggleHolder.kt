package toggle

/** Something a toggle switches on and off. */
interface ToggleHolder {
    fun onToggle(checked: Boolean)
}
