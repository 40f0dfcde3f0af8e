package app.coldstorage

/**
 * The mode of a fridge task that runs a food program in the middle drawer (the
 * member its readers use): the [program] it runs.
 */
class FoodProgramMode(val program: FoodProgram?)
