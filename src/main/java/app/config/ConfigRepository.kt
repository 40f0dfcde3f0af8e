package app.config

import app.config.remote.ConfigApi
import app.request.RequestExecutor

class ConfigRepository(
    val configApi: ConfigApi,
    val requestExecutor: RequestExecutor,
)
