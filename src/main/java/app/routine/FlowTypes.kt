package app.routine

import app.flow.CommandChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The collector of a routine flow step, written without its type argument in the routine files. */
typealias AnyFlowCollector = FlowCollector<Any?>

/** The one-off output of the routine repositories (RoutineRepository's commandChannel), written without its type argument. */
typealias AnySharedFlow = MutableSharedFlow<Any>

/**
 * The store's [CommandChannel] in the shape that the routine steps write their one-off output to (a
 * MutableSharedFlow): each value emitted goes into the channel, in order. The channel's buffer is
 * unbounded, so [tryEmit] hands the value on at once and always succeeds.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ChannelSharedFlow(val channel: CommandChannel) : MutableSharedFlow<Any> {
    private val subscribers = MutableStateFlow(0)

    override suspend fun emit(value: Any) = channel.send(value)

    override fun tryEmit(value: Any): Boolean {
        CoroutineScope(Dispatchers.Unconfined).launch { channel.send(value) }
        return true
    }

    override val subscriptionCount: StateFlow<Int> get() = subscribers

    @kotlinx.coroutines.ExperimentalCoroutinesApi
    override fun resetReplayCache() {}

    override val replayCache: List<Any> get() = emptyList()

    /** The channel's values go to its one consumer (the store), not to collectors of this flow. */
    override suspend fun collect(collector: FlowCollector<Any>): Nothing =
        kotlinx.coroutines.awaitCancellation()

    companion object {
        /** [channel] as a MutableSharedFlow of [T] (the steps only write to it). */
        @Suppress("UNCHECKED_CAST")
        fun <T> of(channel: CommandChannel): MutableSharedFlow<T> = ChannelSharedFlow(channel) as MutableSharedFlow<T>
    }
}

/**
 * A routine step's collector typed by what it emits ([T]) in the routine files; the steps run on the
 * collector of MigrationDispatcher's flow, which takes any value.
 */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias StepCollector<T> = FlowCollector<Any?>

/** The program's routine repository over the routine service registered in Koin (RoutineGateway). */
fun programRoutineRepository(): RoutineRepository =
    RoutineRepository(org.koin.core.context.GlobalContext.get().get<app.routines.RoutineGateway>())
