package app.appliance24

/**
 * The analytics repository that the hob's timer view model (app.timer3.TimerViewModel) takes from
 * Koin under the name StateCollector, which in this package is the merged flow collector
 * [StateCollector]: the two shapes clash, so the view model's import points here.
 * The view model only holds it, so it declares nothing of its own.
 */
class StateCollector2
