package app.actions

import util.LinkOpener

/** Opens the brand's own account page ([brand]: 0 Ixretra, 1 AEG), as the account settings' brand cards do. */
class BrandLinkAction(private val linkOpener: LinkOpener, val brand: Int) : () -> Unit {
    override fun invoke() {
        linkOpener.brandPages.getOrNull(brand)?.let { linkOpener.open(it) }
    }
}
