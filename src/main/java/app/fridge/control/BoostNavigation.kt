package app.fridge.control

import app.logging5.LoggerFactory

/** A boost update outcome that app.boost2.ViewStateUpdater checks for and answers by navigating (CYCLE.md ruling 5). */
object BoostNavigation : LoggerFactory
