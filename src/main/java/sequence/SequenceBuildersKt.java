/*
 * Builds sequences and iterators from a suspending block. sequenceOf wraps iteratorOf, so each
 * iterator() call starts block anew in a fresh SequenceBuilderIterator.
 */
package sequence;

import checks.ParameterChecks;
import functions.Function2;
import intrinsics.CoroutineIntrinsics;

import java.util.Iterator;

abstract class SequenceBuildersKt {
    public static final Sequence sequenceOf(final Function2 block) {
        ParameterChecks.checkNotNull(block, "block");
        return new Sequence() {
            @Override
            public Iterator iterator() {
                return SequenceBuildersKt.iteratorOf(block);
            }
        };
    }

    public static final Iterator iteratorOf(final Function2 block) {
        ParameterChecks.checkNotNull(block, "block");
        SequenceBuilderIterator coroutine = new SequenceBuilderIterator();
        // The iterator serves as both the block's receiver and its completion, and the created
        // coroutine is stored as the iterator's next step.
        coroutine.setNextStep(CoroutineIntrinsics.createCoroutine(block, coroutine, coroutine));
        return coroutine;
    }
}
