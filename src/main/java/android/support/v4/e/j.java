package android.support.v4.e;

/**
 * Maps integers to Objects. Unlike a normal array of Objects,
 * there can be gaps in the indices.
 */
public class j<E> implements Cloneable {
    // Marker stored in place of removed values
    private static final Object a = new Object();
    // Set when removed values are still waiting to be compacted
    private boolean b_3 = false;
    
    // Sorted keys
    private int[] c;
    // Values, parallel to the keys
    private Object[] d;
    // Number of used slots
    private int e;
    
    /**
     * Returns null if cloning fails, because a() swallows CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        return a();
    }

    /**
     * Creates a new array containing no mappings, with room for the
     * given number of mappings.
     */
    public j(int initialCapacity) {
        // A zero capacity takes the shared arrays from b instead of allocating; the first put then
        // grows them.
        if (initialCapacity == 0) {
            c = b.a;
            d = b.c;
        } else {
        	// The requested capacity may be adjusted by b.a before allocation, so c.length can
        	// differ from it.
        	initialCapacity = b.a(initialCapacity);
            c = new int[initialCapacity];
            d = new Object[initialCapacity];
        }
        e = 0;
    }

    /**
     * Creates a new array containing no mappings.
     */
    public j() {
        this(10);
    }

    /**
     * Creates a shallow copy of this sparse array
     * @return created sparse array
     */
    public j<E> a() {
    	j<E> clone = null;
        try {
            @SuppressWarnings("unchecked")
			j<E> result = (j<E>) super.clone();
            result.c = c.clone();
            result.d = d.clone();
            clone = result;
        } catch (CloneNotSupportedException e) {
        }
        return clone;
    }

    /**
     * Gets the Object mapped from the specified key, or <code>null</code>
     * if no such mapping has been made.
     */
    public E a(int key) {
        return a(key, null);
    }
    
    /**
     * Gets the Object mapped from the specified key, or the specified Object
     * if no such mapping has been made.
     */
    @SuppressWarnings("unchecked")
	public E a(int key, E valueIfKeyNotFound) {
        int i = b.a(c, e, key);
        // A slot that still holds the removal marker counts as absent even though its key is
        // found.
        if (i < 0 || d[i] == a) {
            return valueIfKeyNotFound;
        } else {
            return (E) d[i];
        }
    }

    /**
     * Removes the mapping from the specified key, if there was any.
     */
    public void b(int key) {
        // Removal only marks the slot; keys stay in place until d() compacts, so indices stay
        // valid until then.
        int i = b.a(c, e, key);
        if (i >= 0) {
            if (d[i] != a) {
                d[i] = a;
                b_3 = true;
            }
        }
    }
    /**
     * Alias for {@link #b(int)}.
     */
    public void c(int key) {
        b(key);
    }

    /**
     * Removes the mapping at the given index.
     */
    public void d(int index) {
        if (d[index] != a) {
            d[index] = a;
            b_3 = true;
        }
    }

    /**
     * Compacts in one pass, keeping order: live entries slide left over marked slots. For example,
     * with [1=A, 2=marker, 3=C], key 3 moves to index 1 and e becomes 2.
     */
    private void d() {
        int n = e;
        int o = 0;
		int[] keys = this.c;
        Object[] values = this.d;

        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != a) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    // Clears the vacated slot so the moved value isn't held twice.
                    values[i] = null;
                }

                o++;
            }
        }

        b_3 = false;
        e = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value,
     * replacing the previous mapping from the specified key if there
     * was one.
     */
    public void b(int key, E value) {
        int i = b.a(c, e, key);
        if (i >= 0) {
            d[i] = value;
        } else {
            // A negative search result is complemented here to get the slot where the key belongs
            // in sorted order.
            i = ~i;
            // Reuses a marked slot at the insertion point without shifting, which keeps the keys
            // sorted.
            if (i < e && d[i] == a) {
                c[i] = key;
                d[i] = value;
                return;
            }
            
            // Compacts only when the array is full and marks exist, which may free room and avoid
            // growing.
            if (b_3 && e >= c.length) {
                d();
                
                // Search again because indices may have changed.
                i = ~b.a(c, e, key);
            }

            // Grows only when still full after any compaction; the old contents are copied to the
            // front of the new arrays.
            if (e >= c.length) {
            	int n = b.a(e + 1);
            	
            	int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                
                System.arraycopy(c, 0, nkeys, 0, c.length);
                System.arraycopy(d, 0, nvalues, 0, d.length);

                c = nkeys;
                d = nvalues;
            }

            // Shifts the tail right by one to open slot i; this is skipped when appending at the
            // end.
            if (e - i != 0) {
                System.arraycopy(c, i, c, i + 1, e - i);
                System.arraycopy(d, i, d, i + 1, e - i);
            }

            c[i] = key;
            d[i] = value;
            e++;
        }
    }

    /**
     * Returns the number of key-value mappings that this array
     * currently stores.
     */
    public int b() {
        // Index-based accessors compact first so that index and size skip removed slots.
        if (this.b_3) {
            d();
        }

        return e;
    }

    /**
     * Returns the key from the <code>index</code>th key-value mapping that this
     * array stores.
     */
    public int e(int index) {
        if (b_3) {
            d();
        }

        return c[index];
    }

    /**
     * Returns the value from the <code>index</code>th key-value mapping that this
     * array stores.
     */
    @SuppressWarnings("unchecked")
	public E f(int index) {
        if (b_3) {
            d();
        }

        return (E) d[index];
    }

    /**
     * Returns the index for which {@link #e(int)} would return the
     * specified key, or a negative number if the specified
     * key is not mapped.
     */
    public int g(int key) {
        if (b_3) {
            d();
        }

        return b.a(c, e, key);
    }

    /**
     * Removes all key-value mappings from this array.
     */
    public void c() {
        // Nulls only the used slots so values can be collected; the arrays keep their capacity.
        int n = e;
        Object[] values = this.d;

        for (int i = 0; i < n; i++) {
            values[i] = null;
        }

        e = 0;
        b_3 = false;
    }

    /**
     * {@inheritDoc}
     *
     * <p>This implementation composes a string by iterating over its mappings. If
     * this map contains itself as a value, the string "(this Map)"
     * will appear in its place.
     */
    @Override
    public String toString() {
        String result;
        if (b() <= 0) {
            result = "{}";
        } else {
            // Presizes the buffer at 28 chars per entry; e is already compacted by b() above.
            StringBuilder buffer = new StringBuilder(e * 28);
            buffer.append('{');
            for (int i = 0; i < e; i++) {
                if (i > 0) {
                    buffer.append(", ");
                    
                }
                int key = e(i);
                buffer.append(key);
                buffer.append('=');
                Object value = f(i);
                // Guards against endless recursion when the map contains itself.
                if (value != this) {
                    buffer.append(value);
                } else {
                    buffer.append("(this Map)");
                }
            }
            buffer.append('}');        
            result = buffer.toString();
        }
       
        return result;
    }
}
