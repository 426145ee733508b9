package buffer;

/**
 * Buffer that ignores evicted elements.
 *
 * @param <E> element type
 */
public final class NoopRingBuffer<E> extends BufferSink<E> {

  /**
   * Evicted elements are dropped with no further action.
   */
  @Override
  public void onEvict(E e) {
    // no-op
  }
}
