package oven.model

/** Whether an oven cavity runs a program. */
enum class CavityStatus {
    RUNNING,
}
