package app.usage

/** The category a [CycleComponent] falls under. */
class AnimationCategory
