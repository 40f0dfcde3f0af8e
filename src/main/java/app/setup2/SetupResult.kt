package app.setup2

/** What a setup step hands back when it ends; seen only as a parameter type. */
interface SetupResult
