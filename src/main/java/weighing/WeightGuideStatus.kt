package weighing

import app.feed.model.WeightGuideData

/** A status model of an appliance that reports a weight guide (its load guidance): [weightGuide]. */
interface WeightGuideStatus {
    fun weightGuide(): WeightGuideData
}
