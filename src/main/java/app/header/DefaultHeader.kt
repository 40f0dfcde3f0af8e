package app.header

import topbar.TitleStyle

/** The header of a page: the title inline in the top bar. */
val DefaultHeader: TitleStyle get() = TitleStyle.INLINE
