package app.appliance.command

/** A reported component state the pessimistic commands collect and match their expected result against. */
typealias MetricsEntity = app.alerts.ReportComponent
