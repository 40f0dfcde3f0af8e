package app.transform

/** A model made with its default values: [step] is the index of its current step (-1: none yet). */
class DefaultModel {
    var step: Int = -1
}
