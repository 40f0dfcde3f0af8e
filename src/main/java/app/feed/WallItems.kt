package app.feed

/** The setup's wall of items, as the product setup content provider appends to it. */
typealias WallItems = app.lists.ItemGroup
