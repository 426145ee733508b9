package du3153u314bu3150pcu3148u313cteu3143u3142du315cu313bu3145u3137q;

/**
 * Buffer that ignores evicted elements.
 *
 * @param <E> element type
 */
public final class NoopRingBuffer<E> extends buffer.BufferSink<E> {

  /**
   * Evicted elements are dropped with no further action.
   */
  @Override
  public void onEvict(E e) {
    // no-op
  }
}
