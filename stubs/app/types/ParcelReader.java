package app.types;

import kotlinx.coroutines.flow.internal.NullSurrogateKt;

/** Stand-in for the R8-merged holder of kotlinx.coroutines' NULL surrogate. */
public final class ParcelReader {
    public static final Object NULL = NullSurrogateKt.NULL;

    private ParcelReader() {
    }
}
