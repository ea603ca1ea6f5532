// Stands in for kotlin.collections' mapCapacity (internal to the stdlib): a hash map's capacity for a size.
package support;

public final class ParcelReader {
    private ParcelReader() {
    }

    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1f) : Integer.MAX_VALUE;
    }
}
