/*
 * Holds the change-liquid tabs with the index of the selected tab.
 */
package app.pelrovo.ui

data class PelrovoChangeLiquidTabData(
    val tabItems: List<PelrovoChangeLiquidTabItem>,
    val selectedIndex: Int
) {
    /**
     * Keyed by tab position as text, so the first tab's header is under "0".
     */
    val header: Map<String, String> = tabItems.mapIndexed { index, tab -> index.toString() to tab.header }.toMap()
    val description: Map<String, String> = tabItems.mapIndexed { index, tab -> index.toString() to tab.description }.toMap()
}
