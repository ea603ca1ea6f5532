// Stand-in for ktor-io 1.x/2.x's Input (obfuscated dm.g_2; gone from ktor 3): reads a chain of chunks, d..e of the head unread, f bytes after it.
package dm;

import em.c_2;
import java.util.ArrayDeque;

public class g_2 {
    public final ArrayDeque<c_2> a;
    public int d;
    public int e;
    public long f;
    private c_2 head;

    public g_2(c_2 head, long tailRemaining, ArrayDeque<c_2> pool) {
        this.a = pool;
        this.f = tailRemaining;
        m0(head);
    }

    public c_2 A() {
        head.b = d;
        return head;
    }

    public void m0(c_2 newHead) {
        head = newHead;
        d = newHead.b;
        e = newHead.c;
    }

    public void l0(long tailRemaining) {
        f = tailRemaining;
    }

    /** Releases the read-out current chunk; the next one, if any, becomes the head. */
    public c_2 n(c_2 current) {
        c_2 next = current.h();
        current.f();
        current.j(a);
        if (next == null) {
            m0(new c_2(0));
            f = 0;
            return null;
        }
        f -= next.c - next.b;
        m0(next);
        return next;
    }

    /** Moves the unread bytes of current to its start, so that its end has room again. */
    public void o(c_2 current) {
        int remaining = current.c - current.b;
        System.arraycopy(current.a, current.b, current.a, 0, remaining);
        current.b = 0;
        current.c = remaining;
        current.d = 0;
        current.e = current.f;
        m0(current);
    }

    /** The first chunk from current on with at least minSize unread bytes, skipping read-out ones; null if the next unread chunk has fewer. */
    public c_2 b0(int minSize, c_2 current) {
        while (current != null && current.c - current.b < minSize) {
            if (current.c > current.b) {
                return null;
            }
            current = n(current);
        }
        return current;
    }
}
