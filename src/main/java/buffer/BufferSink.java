package buffer;

/** Receives the elements a buffer evicts. */
public abstract class BufferSink<E> {
    /**
     * Called for each element a buffer evicts; NoopRingBuffer drops them.
     */
    public abstract void onEvict(E e);
}
