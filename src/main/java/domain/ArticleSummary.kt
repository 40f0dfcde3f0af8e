package domain

import app.household.di.DeviceType
import app.household.di.ProjectType

/**
 * An article of the content service: its id and name, its localized header, the device types and
 * projects it is for, and its pages (one for each of its sections, in order).
 */
data class ArticleSummary(
    val id: String,
    val name: String?,
    val articleHeader: String?,
    val deviceTypes: List<DeviceType>,
    val projects: List<ProjectType>,
    val pages: List<Any>,
)
