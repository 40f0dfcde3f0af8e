package app.model

/** The setup flow that the appliance's network module takes. */
enum class SetupFlow { TWO_STEP, MAJOR, OCP }
