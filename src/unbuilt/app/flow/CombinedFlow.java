/*
 * Acts as a Flow that combines the array of flows it was given through kotlinx combineInternal,
 * using a factory for the values array and a transform. collect follows the suspend calling
 * convention.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class CombinedFlow implements Flow<Object> {

    /**
     * Holds the array reference passed to the constructor.
     */
    private final Flow[] flows;

    public CombinedFlow(Flow[] flows) {
        this.flows = flows;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation cont) {
        Object result = CombineKt.combineInternal(collector, flows, new CombinedFlowArrayFactory(), new CombinedFlowTransform(null, null), cont);
        // Passing the suspended marker back tells the caller that collection will resume through
        // cont. Any other result means collection finished, so Unit is returned.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

}
