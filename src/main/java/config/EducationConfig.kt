package config

/** Whether the education content is shown. */
data class EducationConfig(val enabled: Boolean)
