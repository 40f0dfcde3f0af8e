package app.ui7

/** The back button of a top bar page: what a screen reader reads for it (null: the default text). */
class BackButtonState(val contentDescription: String? = null)

/** The title of a top bar page: what a screen reader reads for it (null: the default text). */
class TitleState(val contentDescription: String? = null)

/** The action button of a top bar page: what a screen reader reads for it (null: the default text). */
class ActionButtonState(val contentDescription: String? = null)

/** The subtitle of a top bar page: what a screen reader reads for it (null: the default text). */
class SubtitleState(val contentDescription: String? = null)
