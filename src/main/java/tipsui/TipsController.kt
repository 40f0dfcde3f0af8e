package tipsui

import androidx.navigation.NavController

/**
 * What the tips list navigates with: app.feed.ui.ItemClickAction's kind 3 (the section title row)
 * uses it as the NavController it is.
 */
typealias TipsController = NavController
