package app.session

import app.connectivity2.AppConfig
import app.country.Country
import app.wellbeing.reducer.Action2

/** The app's configuration to keep: the user's [country] and the backend [environment]. */
data class ConfigurationAction(val country: Country?, val environment: AppConfig.Environment) : Action2
