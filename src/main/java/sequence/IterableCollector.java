/*
 * Lets a sequence builder yield every element of another sequence by passing that sequence's
 * iterator to yieldAllIterator.
 */
package sequence;

import java.util.Iterator;

import coroutines.Continuation;
import intrinsics.CoroutineIntrinsics;
import runtime.Unit;

public abstract class IterableCollector {
    public abstract Object yieldAllIterator(Iterator it, Continuation continuation);

    public abstract Object yieldValue(Object t, Continuation continuation);

    public final Object yieldAll(Sequence iterable, Continuation continuation) {
        Object yieldAllIterator = yieldAllIterator(iterable.iterator(), continuation);
        // The suspended marker is passed back so the caller suspends; any other result becomes
        // Unit.
        return yieldAllIterator == CoroutineIntrinsics.getSuspendedMarker() ? yieldAllIterator : Unit.INSTANCE;
    }
}
