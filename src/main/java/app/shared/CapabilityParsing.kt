package app.shared

import app.coldstorage.DrawerSetting

/**
 * The drawer presets that an appliance's capabilities list, each once and in their order, as the
 * middle drawer's options.
 */
fun parseCapabilities(capabilities: List<DrawerSetting>): List<DrawerSetting> = capabilities.distinct()
