package app.appliance24

/** A recipe's steps as app.ui.compose.ComposeLambda (kind 18) lists them. */
data class RecipeStepViewState2(val steps: List<String>)
