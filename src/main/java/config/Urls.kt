package config

import app.connectivity2.AppConfig

/**
 * The addresses of the backend: the configured base address ([AppConfig]'s environment, a setting
 * that points at this machine in a run) and the addresses to try when it fails.
 */
class Urls(
    val baseUrl: String = AppConfig().environment.baseUrl,
    val fallbackUrls: List<String> = emptyList(),
)
