package legal

/** What led to the terms and conditions being shown (app.analytics4.ApplianceExpandedViewTracker's terms tracker). */
interface TermsTrigger
