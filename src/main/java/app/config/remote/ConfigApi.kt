package app.config.remote

import app.network.ServiceCreator

class ConfigApi(
    val serviceCreator: ServiceCreator,
)
