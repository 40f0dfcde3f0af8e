package app.appliance24

/** One overview row of a recipe (servings, time, difficulty), as [appliance.oven.Recipe.buildPreparations] builds them. */
typealias RecipePreparation = appliance.oven.Preparation
