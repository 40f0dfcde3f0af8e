package app.plan.cache

/**
 * Where the setup's connection to the appliance comes from (the setup reducer's PlanSource; the
 * tree's PlanSource is a plan data source, so this shape stands beside it).
 */
enum class PlanSource2 { BLE }
