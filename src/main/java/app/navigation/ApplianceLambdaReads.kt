package app.navigation

import app.assist.WelveViaCategoriesViewState
import app.state3.OcpApplianceViewState

/** The assisted cooking categories, under the name the category list reads. */
val WelveViaCategoriesViewState.categories
    get() = welveViaCategoriesList

/** The louvers' mode, under the name the OCP test screen reads. */
val OcpApplianceViewState.mode: String
    get() = louversMode

/** A command is being sent: the screen's progress flag, under the name its send button reads. */
val OcpApplianceViewState.sending: Boolean
    get() = progress

/** A bottom bar item's route: its id (the routes of the bar's items are named by their ids). */
val app.common.model.TitledItem.route: String?
    get() = id

/** An assisted cooking category's id, as its test tag reads it: the category's name. */
val welvevia.WelveViaCategory.id: String
    get() = name
