package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.foldCopies
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements

internal abstract class ChannelFlowOperator<S, T>(
    @JvmField val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    final override suspend fun collect(collector: FlowCollector<T>) {
        // Fast paths apply only when no buffer was requested.
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val newContext = currentCoroutineContext()
            // compute resulting collect context
            val collectContext = if (!context.fold(false) { result, element -> result || element is CopyableThreadContextElement<*> }) {
                newContext + context
            } else {
                foldCopies(newContext, context, false)
            }
            // #1: If the resulting context happens to be the same as this flow context
            // then we can just collect directly to the collector because we already have proper non-shared context
            if (collectContext == newContext) {
                return flowCollect(collector)
            }
            // #2: If not, we only can perform dispatch-less `collect` when both contexts use the same dispatcher
            if (collectContext[ContinuationInterceptor] == newContext[ContinuationInterceptor]) {
                // Sending and no-op collectors pass through unwrapped; any other collector is
                // wrapped so its emissions run in the caller's context.
                val safeCollector = if (collector !is SendingCollector<*> && collector !is NopCollector) {
                    UndispatchedContextCollector(collector, newContext)
                } else collector
                withContextUndispatched(collectContext, safeCollector, threadContextElements(collectContext)) {
                    flowCollect(it)
                }
                return
            }
        }
        // Capacity was set or dispatchers differ, so values go through a channel.
        super.collect(collector) // slow-path -- use channel
    }

    abstract suspend fun flowCollect(collector: FlowCollector<T>)

    /**
     * On the producer side, each value is sent into the scope's channel.
     */
    final override suspend fun collectTo(scope: ProducerScope<T>) =
        flowCollect(SendingCollector(scope))

    final override fun toString(): String = "$flow -> ${super.toString()}"
}
