package app.effect

/**
 * The dispose step of a screen's DisposableEffect under the name the hood filter guide
 * (HoodFilterGuideCallback) imports: the merged class [app.effects.EffectDisposer].
 */
typealias EffectDisposer = app.effects.EffectDisposer
