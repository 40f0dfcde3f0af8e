package app.plan.cache

/**
 * Where the setup's connection to the appliance comes from (the setup reducer's PlanSource; the
 * tree's PlanSource is a plan data source, so this shape stands beside it, CYCLE.md ruling 3).
 */
enum class PlanSource2 { BLE }
