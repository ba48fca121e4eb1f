/*
 * Maps a source sequence lazily. Each iterator wraps a new iterator of the source and applies
 * transformer to each element as next is called, so nothing is computed until iteration and an
 * empty source yields nothing.
 */
package sequence;

import checks.ParameterChecks;
import functions.Function1;

import java.util.Iterator;

public final class TransformingSequence implements Sequence {
    private final Sequence sequence;
    private final Function1 transformer;

    public TransformingSequence(Sequence sequence, Function1 transformer) {
        ParameterChecks.checkNotNull(sequence, "sequence");
        ParameterChecks.checkNotNull(transformer, "transformer");
        this.sequence = sequence;
        this.transformer = transformer;
    }

    /**
     * Static accessors that the anonymous iterator uses to reach the enclosing instance's fields.
     */
    public static final Sequence getSequence(TransformingSequence transformingSequence) {
        return transformingSequence.sequence;
    }

    public static final Function1 getTransformer(TransformingSequence transformingSequence) {
        return transformingSequence.transformer;
    }

    @Override
    public Iterator iterator() {
        return new Iterator() {
            private final Iterator iterator;

            {
                this.iterator = getSequence(TransformingSequence.this).iterator();
            }

            @Override
            public boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public Object next() {
                // The transformer runs on every next call and its result is not cached, so two
                // passes over the sequence call it twice per element.
                return getTransformer(TransformingSequence.this).invoke(this.iterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        };
    }
}
