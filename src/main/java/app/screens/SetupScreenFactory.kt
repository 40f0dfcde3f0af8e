package app.screens

/** Builds the setup's screens for a setup reducer (the reducers' own steps are built where they are reduced). */
interface SetupScreenFactory

/** The setup screen factory of one setup flow ([kind] as its callers give it). */
class DefaultSetupScreenFactory(val kind: Int) : SetupScreenFactory
