package analytics.screens

/** What reports the recipe optimiser's screen views; the same thing as [app.cooking.GarnoRiaRepository]. */
typealias RecipeOptimiserAnalytics = app.cooking.GarnoRiaRepository
