package app.config

/** The configuration a config screen's content is drawn from. */
class ConfigData
