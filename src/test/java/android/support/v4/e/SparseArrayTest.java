/*
 * Checks the lookups and counts the test expects from j across five out-of-order inserts, one
 * removal and forty more inserts.
 */
package android.support.v4.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The sparse array j keeps its keys sorted through b's binary search and array sizes. */
public class SparseArrayTest {
    @Test
    public void keysStaySortedThroughInsertsRemovalsAndGrowth() {
        j<String> map = new j<>(0);
        for (int key : new int[]{50, 10, 30, 20, 40}) {
            map.b(key, "v" + key);
        }
        assertEquals(5, map.b());
        assertEquals("v30", map.a(30));
        assertEquals(2, map.g(30));
        assertTrue(map.g(35) < 0);
        // ~3 is -4, the bitwise complement of 3. Among the sorted keys 10, 20, 30, 40, 50, the key
        // 35 falls after index 2.
        assertEquals(~3, map.g(35));

        map.b(20);
        assertNull(map.a(20));
        assertEquals("missing", map.a(20, "missing"));
        assertEquals(4, map.b());
        assertEquals(30, map.e(1));

        // This loop adds forty keys, 100 to 139, on top of the four left, which gives the 44
        // expected below.
        for (int key = 100; key < 140; key++) {
            map.b(key, "v" + key);
        }
        assertEquals(44, map.b());
        assertEquals("v139", map.f(43));
        assertEquals(10, map.e(0));
    }
}
