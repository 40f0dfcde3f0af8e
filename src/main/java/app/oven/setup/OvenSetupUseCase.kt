package app.oven.setup

import app.oven.OvenController

/** The setup of one oven cavity, sent through its [controller]. */
class OvenSetupUseCase(val controller: OvenController)
