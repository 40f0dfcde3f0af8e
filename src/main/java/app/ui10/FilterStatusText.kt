package app.ui10

import app.coldstorage.FilterInfo

/** The status line of a filter: the days of life it has left (as WaterFilterInfo shows it). */
fun statusBody(info: FilterInfo): String = NetworkUtils.formatDays(info)
