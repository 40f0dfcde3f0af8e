package oneapp.providers

import app.provisioning4.SetupScreenContents

/** The value a setup contents object of this kind provides: the dependency it injects for its kind. */
internal fun SetupScreenContents.create(): Any? = lazyState.value
