// Stand-in for ktor-io 1.x/2.x's ChunkBuffer (obfuscated em.c_2; gone from ktor 3): a byte chunk with read/write positions, a start gap, a limit and a next chunk.
package em;

import java.util.Deque;

public class c_2 {
    public final byte[] a;
    public int b;
    public int c;
    public int d;
    public int e;
    public final int f;
    private c_2 next;

    public c_2(int capacity) {
        this.a = new byte[capacity];
        this.f = capacity;
        this.e = capacity;
    }

    public c_2 h() {
        return next;
    }

    public void setNext(c_2 next) {
        this.next = next;
    }

    /** Moves the read position back to newReadPosition, giving up the start gap before it. */
    public void d(int newReadPosition) {
        b = newReadPosition;
        d = newReadPosition;
    }

    public void f() {
        next = null;
    }

    /** Empties the chunk and returns it to the pool. */
    public void j(Deque<c_2> pool) {
        b = 0;
        c = 0;
        d = 0;
        e = f;
        next = null;
        pool.push(this);
    }
}
