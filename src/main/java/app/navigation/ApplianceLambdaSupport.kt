package app.navigation

import lorvevo.model.SelectOptionUiModel

/**
 * Whether the dish program option's banner shows its loading state (ApplianceLambda kind 6). The
 * option model carries no loading flag and is built only once its elements are known, so it is
 * never loading (placeholder: false).
 */
val SelectOptionUiModel.loading: Boolean
    get() = false

/**
 * The care cycles that a dishwasher's view mapper offers (ApplianceLambda's selected-cycle body).
 * No file gives the dishwasher's care cycles (placeholder: none, so the body
 * draws no cycle screen).
 */
fun care.dishwasher.view.CareDishwasherViewMapper.cycles(): List<app.care.cycles.CareCycle> = emptyList()

/** The commands the appliance's controls row shows: its dishwasher view mapper's commands, else none. */
fun app.appliance.model.Appliance.commandState(): List<Any?> =
    (applianceState() as? care.dishwasher.view.CareDishwasherViewMapper)?.commands.orEmpty()

/**
 * The category list's title above its chips (ApplianceLambda kind 0). No file gives the text (placeholder:
 * an empty title).
 */
fun app.hood.ui.ListState.titleFor(callback: CategoryCallback): String = ""
