package meatball

/** The icon of the screen a meatball menu row opens, by its icon name (beside [Icon]). */
data class Icon2(val iconName: String)
