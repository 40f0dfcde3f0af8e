package scaffold

import topbar.TopBarColors

/** The top bar colours drawn over a screen's own background. */
val TransparentTopBar: TopBarColors get() = TopBarColors.TRANSPARENT
