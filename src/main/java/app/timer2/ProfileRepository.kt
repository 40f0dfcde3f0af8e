package app.timer2

import app.loader.OvenController

/** The command gateway of the oven programs use case: the oven controller its commands go through ([api]). */
class ProfileRepository(val api: OvenController)
