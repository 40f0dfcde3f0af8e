package app.rvc

/** The record of one finished robot cleaning, as the history screens show it. */
typealias RvcCleaningRecord = wellbeing.WellbeingRvcI9HistoryCleaning
