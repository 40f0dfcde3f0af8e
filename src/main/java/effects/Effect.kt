package effects

import app.wellbeing.reducer.CareStoreEffect

/**
 * A one-time UI effect that a screen's collector shows (app.account.EventHandler), sent on the
 * store's effects flow; seen only in casts and `is` checks.
 */
interface Effect : CareStoreEffect
