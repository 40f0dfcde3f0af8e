package Qu

/** The top bar types under the name the compiled favourites screens give them (topbar.TopBarType). */
typealias f_2 = topbar.TopBarType

/** The panel header's defaults as the compiled favourites screens read them: [a] no back handler (the sheet closes through its close action). */
object h_2 {
    @JvmField
    val a: Any? = null
}
