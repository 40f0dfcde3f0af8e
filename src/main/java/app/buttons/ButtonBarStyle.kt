package app.buttons

/** How a bar of buttons lays them out: Default, the one layout its callers name. */
enum class ButtonBarLayout {
    Default,
}

/** The look of a bar of buttons ([buttons.ButtonBar]): its [layout]. */
class ButtonBarStyle(val layout: ButtonBarLayout)
