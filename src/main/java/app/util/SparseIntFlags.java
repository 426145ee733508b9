package app.util;

import java.util.Arrays;

/**
 * 按插槽索引的轻量级存储：`values[i]` 与位掩码绑定。
 * 未存放的插槽在 {@link #getFlags(int)} 中为 0。
 */
public final class SparseIntFlags {

    public final int[] values = new int[10];
    // flag bit 1 of each slot
    public int primaryBits;
    // flag bit 2 of each slot
    public int secondaryBits;
    // tracks which slots currently hold stored values
    public int presentMask;

    public SparseIntFlags set(int index, int flags, int value) {
        if (index >= values.length) {
            return this;
        }
        int slotBit = 1 << index;
        presentMask |= slotBit;
        if ((flags & 1) != 0) {
            primaryBits |= slotBit;
        } else {
            primaryBits &= ~slotBit;
        }
        if ((flags & 2) != 0) {
            secondaryBits |= slotBit;
        } else {
            secondaryBits &= ~slotBit;
        }
        values[index] = value;
        return this;
    }

    public int getValue(int i) {
        return values[i];
    }

    public void clear() {
        presentMask = 0;
        primaryBits = 0;
        secondaryBits = 0;
        Arrays.fill(values, 0);
    }

    public int getSlot1() {
        if ((presentMask & (1 << 1)) != 0) {
            return values[1];
        }
        return -1;
    }

    public int valueOrSlot4(int fallbackValue) {
        if ((presentMask & (1 << 4)) != 0) {
            return values[4];
        }
        return fallbackValue;
    }

    public int valueOrSlot5(int fallbackValue) {
        if ((presentMask & (1 << 5)) != 0) {
            return values[5];
        }
        return fallbackValue;
    }

    public int valueOrSlot7(int fallbackValue) {
        if ((presentMask & (1 << 7)) != 0) {
            return values[7];
        }
        return fallbackValue;
    }

    public int count() {
        return Integer.bitCount(presentMask);
    }

    public boolean hasPrimaryBit(int index) {
        return (primaryBits & (1 << index)) != 0;
    }

    public boolean hasSecondaryBit(int index) {
        return (secondaryBits & (1 << index)) != 0;
    }

    public int getFlags(int index) {
        int flags = 0;
        if (hasSecondaryBit(index)) {
            flags |= 2;
        }
        if (hasPrimaryBit(index)) {
            flags |= 1;
        }
        return flags;
    }

    public boolean isPresent(int index) {
        return (presentMask & (1 << index)) != 0;
    }

    public void copyFrom(SparseIntFlags other) {
        for (int i = 0; i < values.length; i++) {
            if (other.isPresent(i)) {
                int flags = other.getFlags(i);
                int value = other.getValue(i);
                this.set(i, flags, value);
            }
        }
    }
}
