package app.core;

/** Stand-in for an R8-merged library class whose default app.logging.BaseHttpStack holds: a size. */
public final class Allocator {
    public final int size;

    public Allocator(int size) {
        this.size = size;
    }
}
