package app.setup

/**
 * What the setup flow's plan source returns from app.plan.cache.PlanSource.getChange, seen only as that
 * return type; it declares nothing of its own.
 */
interface ConnectivityChange
