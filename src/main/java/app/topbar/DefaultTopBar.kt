package app.topbar

import topbar.TopBarType

/** The standard top bar of a panel: the title inline. */
val DefaultTopBar: TopBarType
    get() = TopBarType.INLINE
