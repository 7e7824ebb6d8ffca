package android.support.v4.e;

/**
 * Helpers of the sparse array j: the shared empty arrays, the array size for a capacity and the
 * binary search over the sorted keys.
 */
class b {
    /**
     * Shared empty arrays stand in for zero capacity, so an empty sparse array allocates nothing.
     */
    static final int[] a = new int[0];
    static final Object[] c = new Object[0];

    /** Rounds a capacity up so that the int array fills a power-of-two byte block, less 12 bytes of header. */
    static int a(int need) {
        int bytes = need * 4;
        // Example: need 5 is 20 bytes and fits 32 - 12 = 20 at i = 5, so 5 is returned; need 6 is
        // 24 bytes, rounds to 52, so 13.
        for (int i = 4; i < 32; i++) {
            if (bytes <= (1 << i) - 12) {
                bytes = (1 << i) - 12;
                break;
            }
        }
        return bytes / 4;
    }

    /** Index of value among the first size keys, or the bitwise complement of its insertion point. */
    static int a(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint right even when lo + hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal > value) {
                hi = mid - 1;
            } else {
                return mid;
            }
        }
        // The complement is negative even for insertion point 0 (~0 = -1), so a result of zero or
        // more always means found.
        return ~lo;
    }
}
