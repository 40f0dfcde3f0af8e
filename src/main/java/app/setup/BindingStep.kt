package app.setup

/** The setup step that binds the appliance to the account. */
interface BindingStep : SetupFlowStep
