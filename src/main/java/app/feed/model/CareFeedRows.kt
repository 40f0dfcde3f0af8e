package app.feed.model

import app.feed12.FeedContentListItem

/** A row of a care card's settings table: its [header], the setting's [name] and its shown [value]. */
data class SettingRow(val header: String, val name: String, val value: String) : FeedContentListItem()

/** A row of the overloading table: the program, its maximum load and by how much it was exceeded. */
data class LoadRow(val program: String, val maxLoad: String, val overweight: String) : FeedContentListItem()

/** A row of the delicates table: a program's title, description and icon. */
data class DelicateRow(val title: String, val description: String, val icon: String?) : FeedContentListItem()
