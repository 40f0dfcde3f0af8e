package app.setup2

/** The parameters a setup step is started with; seen only as a parameter type. */
interface SetupParams
