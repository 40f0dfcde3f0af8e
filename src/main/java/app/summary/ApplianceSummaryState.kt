package app.summary

class ApplianceSummaryState
