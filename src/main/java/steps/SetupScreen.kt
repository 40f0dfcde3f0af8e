package steps

import app.setup.SetupStep

/** The setup screens that the NIU setup flow tells apart, by their step. */
object SetupScreen {
    /** The screen where the user types the product number (PNC) by hand. */
    val PNC_ENTRY: SetupStep = SetupStep.S10_MANUAL_CODE_INPUT
}
