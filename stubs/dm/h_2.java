// Stand-in for ktor-io 1.x/2.x's Output (obfuscated dm.h_2; gone from ktor 3): writes into a chain of chunks, adding one when the tail has too little room.
package dm;

import em.c_2;

public class h_2 {
    private c_2 head;
    private c_2 tail;
    private int committed;
    private long size;

    public c_2 n(int capacity) {
        if (tail != null && tail.e - tail.c >= capacity) {
            return tail;
        }
        c_2 chunk = new c_2(Math.max(capacity, 4096));
        if (tail == null) {
            head = chunk;
        } else {
            tail.setNext(chunk);
        }
        tail = chunk;
        committed = 0;
        return chunk;
    }

    /** Counts the bytes written into the tail since the last call. */
    public void g() {
        size += tail.c - committed;
        committed = tail.c;
    }
}
