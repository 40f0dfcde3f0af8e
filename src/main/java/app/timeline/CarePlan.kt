package app.timeline

/**
 * One entry of the care timeline ([MidaLorViewState.timeLine]): a care plan of an appliance as the
 * timeline shows it. The timeline code only keeps and passes the entries on; what an entry holds
 * is given by the kinds that implement it.
 */
interface CarePlan
