package buffer;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed-size ringbuffer that throws away older items.
 *
 * @param <E> element type
 */
public class RingBuffer<E> {

  public int maxSize;
  public E[] elements;
  public int head;
  public int tail;
  public int count;

  /**
   * Initializes a RingBuffer.
   *
   * @param maxSize max number of items
   */
  public RingBuffer(int maxSize) {
    if (maxSize < 1) {
      throw new IllegalArgumentException("The maxSize argument (" + maxSize
          + ") is not a positive integer.");
    }
    init(maxSize);
  }

  /**
   * Returns the number of stored elements.
   *
   * @return the number of stored elements
   */
  public int size() {
    return count;
  }

  /**
   * Returns the element at ix position. This method is not optimized for extensive random access.
   *
   * @param ix array index
   * @return the element at ix position
   */
  public E get(int ix) {
    // Out-of-range indices return null instead of throwing, so a stored null cannot be told apart
    // from a missing one.
    if (ix < 0 || ix >= count) {
      return null;
    } else {
      // Index 0 is always the oldest element; the modulo wraps around the end of the array.
      return elements[(head + ix) % maxSize];
    }

  }

  /**
   * Adds a new item. If the buffer is full, then the oldest item is removed.
   *
   * @param element the item to add
   */
  public void add(E element) {
    // When full, tail equals head, so this write overwrites the oldest element before head moves
    // on.
    elements[tail] = element;
    tail++;
    if (tail == maxSize) {
      tail = 0;
    }

    // Once full, count stays at maxSize and head advances, e.g. with maxSize 3, adding a, b, c, d
    // leaves b, c, d.
    if (count < maxSize) {
      count++;
    } else {
      head++;
      if (head == maxSize) {
        head = 0;
      }
    }
  }

  /**
   * Converts to a new ArrayList instance.
   *
   * @return list of elements
   */
  public List<E> toList() {
    List<E> list = new ArrayList<>();
    for (int i = 0; i < size(); i++) {
      list.add(get(i));
    }
    return list;
  }

  /**
   * Discards all contents; the constructor has already rejected a maxSize below 1.
   */
  public final void init(int maxSize) {
    this.maxSize = maxSize;
    elements = (E[]) new Object[maxSize];
    head = 0;
    tail = 0;
    count = 0;
  }
}
