package app.cards

import designsystem.DefaultSurface

/** The card kinds compiled screens name: [primary] is the default surface. */
object CardKind {
    @JvmField
    val primary: cards.CardKind = DefaultSurface
}
