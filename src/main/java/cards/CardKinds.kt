package cards

import designsystem.DefaultSurface

/** The card kinds that compiled screens name: [plain] is the default surface. */
object CardKinds {
    @JvmField
    val plain: CardKind = DefaultSurface
}
