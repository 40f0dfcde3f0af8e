package app.regionsync

import app.feed3.FeedAction

/** The region sync (app.export.ExportWorkflow.runRegionSync) chose a country for the account. */
object RegionSyncDone : FeedAction()
