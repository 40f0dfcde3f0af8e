/*
 * Applies a picker selection to a screen state as a reusable update function. The kind set by the
 * constructor decides which state type the argument is cast to and how the untyped stored fields
 * are read back. The first secondary constructor fixes kind 0 with a value list and two strings.
 * The second fixes kind 1 with an OptionSource, a pair of texts and a MinutesValue. A state of any
 * other type fails the cast.
 */
package app.fan

import app.device.MinutesValue
import app.options.OptionSource
import app.program.ProgramViewState
import app.time.minuteOptionsOf
import java.io.Serializable

/**
 * 리스트 업데이트 람다 ((Any) -> Any)
 *
 * 용도:
 *   - kind 0: 선택한 시/분과 목록으로 HoodFanTimerViewState 갱신
 *   - 그 외: 선택한 항목과 시간 텍스트로 ProgramViewState 갱신
 *
 * 반환:
 *   - Any: 업데이트된 상태 copy 객체
 */
class ListUpdater constructor(
    private val kind: Int,
    private val index: Int,
    private val count: Int,
    private val items: Any?,
    private val title: Serializable?,
    private val tag: Any?,
) : (Any) -> Any {

    /**
     * The view model argument is not stored; only the selection values reach the primary
     * constructor.
     */
    constructor(
        viewModel: SessionViewModel,
        index: Int,
        count: Int,
        items: List<Any?>,
        title: String,
        tag: String?,
    ) : this(0, index, count, items, title, tag)

    /**
     * Stores source in items, texts in title and minutes in tag, so invoke must cast each back
     * from that same field.
     */
    constructor(
        source: OptionSource,
        index: Int,
        texts: Pair<String, String>,
        minutes: MinutesValue,
        count: Int,
    ) : this(1, index, count, source, texts, minutes)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (kind) {
            0 -> {
                // HoodFanTimerViewState 업데이트
                val state = p1 as HoodFanTimerViewState

                // 시간 범위가 없거나 목록을 만들 수 없으면 빈 목록
                val appliance = state.timeRange
                val qteItems = if (appliance == null) {
                    emptyList()
                } else {
                    // The selected hour, passed as index, determines which minute options are
                    // built for it.
                    minuteOptionsOf(appliance, index, true) ?: emptyList()
                }

                // The hour selection also replaces the minute list, so minutes picked under an
                // earlier hour no longer come from the list shown.
                return state.copy(
                    hours = index,
                    minutes = count,
                    hourValues = items as List<Any?>,
                    minuteValues = qteItems,
                    hoursText = title as String,
                    minutesText = tag as String?,
                )
            }
            else -> {
                // ProgramViewState 업데이트
                val state = p1 as ProgramViewState
                val source = items as OptionSource
                // The label is looked up from the source at the same index that becomes
                // selectedIndex.
                val label = source.labelAt(index)
                val texts = title as Pair<*, *>
                val first = texts.first as String
                val second = texts.second as String

                // Marks the state as changed and sets pendingValue to null, so this selection
                // replaces whatever value was waiting.
                return state.copy(
                    selectedIndex = index,
                    minutesValue = tag as MinutesValue,
                    minutesIndex = count,
                    selectedLabel = label,
                    hoursText = first,
                    minutesText = second,
                    isChanged = true,
                    pendingValue = null,
                )
            }
        }
    }
}
