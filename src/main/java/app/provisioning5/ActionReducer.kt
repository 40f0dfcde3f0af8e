package app.provisioning5

import app.setup2.SetupState3
import app.wellbeing.reducer.Action2

/** A reducer of the setup state for one kind of setup (the two-step and OCP setups). */
interface ActionReducer {
    fun reduce(state: SetupState3, action: Action2): SetupState3
}
