package app.layout

/**
 * A simple fixed size object pool.
 * @param <T> The type of object to pool.
 */
open class ObjectPool<T> /**
 * Constructs an object pool backed by an array of the specified capacity.
 * @param maxPoolSize The capacity of the pool.
 */
constructor(maxPoolSize: Int)
{
    // The buffer that backs the object pool.
    private val pool: Array<Any?>
    // The number of items currently in the pool.
    private var size: Int = 0

    init
    {
        // Fails with IllegalArgumentException for zero or negative sizes.
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        this.pool = arrayOfNulls<Any>(maxPoolSize)
    }

    /**
     * Returns an instance from this pool.
     *
     * If the pool is empty, a `null` value is returned.
     * @return An instance from this pool or `null` if the pool is empty.
     */
    @Suppress("UNCHECKED_CAST")
    open fun acquire(): T?
    {
        // LIFO: the most recently released instance is returned first.
        if (size > 0)
        {
            val lastItemIndex = size - 1

            val instance = pool[lastItemIndex]
            // The slot is cleared so the pool holds no reference to an instance it has handed out.
            pool[lastItemIndex] = null
            --size

            return instance as T
        }
        return null
    }

    /**
     * Determines if the specified `obj` instance is part of this pool.
     *
     * @param obj The instance to check.
     * @return `true` if the instance is part of this pool, `false` otherwise.
     */
    operator fun contains(obj: T): Boolean
    {
        // Identity comparison over the occupied slots only, so the cost is linear in the current
        // size.
        for (i in 0 until size)
        {
            if (pool[i] === obj)
            {
                return true
            }
        }
        return false
    }

    /**
     * Release an instance to the pool.
     * @param obj The instance to release to the pool.
     * @return `true` if the instance was successfully released to the pool,
     * `false` if the pool's max size has been reached.
     * @throws IllegalStateException if the instance is already part of the pool.
     */
    open fun release(obj: T): Boolean
    {
        // Double release throws IllegalStateException; this linear scan runs on every release.
        check(!contains(obj)) { "Already in the pool!" }
        // When the pool is full the instance is dropped and false is returned; the caller still
        // holds it.
        if (size < pool.size)
        {
            pool[size] = obj
            ++size
            return true
        }
        return false
    }
}
