package app.wellbeing.reducer

/**
 * A store middleware: an [EffectHandler] registered with the app store under this name.
 */
interface Middleware : EffectHandler
