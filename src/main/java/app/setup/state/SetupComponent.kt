package app.setup.state

import app.viewmodel2.FlowViewModel

/** One running setup: the app store that its actions go to ([events]). */
class SetupComponent(val events: FlowViewModel)
