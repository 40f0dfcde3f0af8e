package app.feed7

import wC.m_2

/**
 * Pairs a version string with its m_2 values.
 */
data class FeedDataItem(
    val version: String,
    val values: m_2,
)
