package storage

import coil.request.CachePolicy

/** Where a loaded image is kept. */
object Storage {
    /** Whether the disk cache is read and written: coil's policy. */
    class Disk(val policy: CachePolicy)
}
