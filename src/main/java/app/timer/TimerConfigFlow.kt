package app.timer

import kotlinx.coroutines.flow.Flow

/**
 * The flow of appliances whose timer settings SuspendLambdaDispatcher kind 11 maps, under the name
 * its constructor takes it by.
 */
typealias TimerConfigFlow = Flow<Any?>
