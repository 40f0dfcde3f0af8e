package app.ui7

import cards.CardKind

/**
 * The state of the showcase's connectivity page: which connection switches are on, and the card
 * kind ([checksum]) the page shows them on.
 */
data class ConnectivityTrigger(
    val isConnected: Boolean,
    val isWifi: Boolean,
    val isMobile: Boolean,
    val isVpn: Boolean,
    val isRoaming: Boolean,
    val isBackground: Boolean,
    val checksum: CardKind,
)
