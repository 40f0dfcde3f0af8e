package app.fan.model

/** The programs a fan runs (the fan timer screen tells the automatic and drying ones apart). */
enum class FanProgram { MANUAL, AUTOMATIC, DRYING_CYCLE }
