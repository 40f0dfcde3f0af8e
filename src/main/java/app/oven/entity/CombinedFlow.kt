package app.oven.entity

/** The combined flow of two flows, under the package the recipe data source names it in. */
typealias CombinedFlow = app.combine.CombinedFlow
