package analytics.events

/** The recipe optimiser's overlays, as their screen views are reported; the same thing as [appliance.cooking.ui.OptimiserStateOverlay]. */
typealias RecipeOptimiserScreen = appliance.cooking.ui.OptimiserStateOverlay
