package app.status

/**
 * Where a status update job (StatusUpdateJob) takes its snapshots from: the camera snapshot
 * service that app.checkout.models.FetchContinuation hands to app.appliance.nav.EventCollector.
 */
typealias StatusSource = app.checkout.models.CameraSnapshotService
