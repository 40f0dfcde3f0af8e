package meatball

/** The switch on the right of a meatball menu row: whether it is on. */
data class MeatballToggle(val isChecked: Boolean)
