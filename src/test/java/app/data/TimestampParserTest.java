/*
 * Checks that TimestampParser turns a prefixed date, time and UTC offset into nanoseconds since
 * the epoch. It returns ErrorResult for an offset of 24 hours or for text that is not a time.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.fetch.ErrorResult;
import app.fetch.SuccessResult;
import java.time.Instant;
import org.junit.Test;

public class TimestampParserTest {
    /**
     * Epoch seconds times 10^9 plus the nanosecond field, the same scale as a SuccessResult's
     * value.
     */
    private static long nanos(String instant) {
        Instant i = Instant.parse(instant);
        return i.getEpochSecond() * 1_000_000_000L + i.getNano();
    }

    @Test
    public void offsetsGiveTheInstant() {
        Object east = TimestampParser.parseTimestamp("Modify: 2024-01-15 10:20:30.123456789 +0530\n", "Modify: ");
        // 10:20:30 at +0530 is 04:50:30 UTC, and the trailing newline is accepted.
        assertEquals(nanos("2024-01-15T04:50:30.123456789Z"), ((SuccessResult) east).value);
        Object west = TimestampParser.parseTimestamp("Change: 2023-12-31 23:00:00.000000001 -0800", "Change: ");
        // Adding eight hours to 23:00 at -0800 crosses midnight into the next year.
        assertEquals(nanos("2024-01-01T07:00:00.000000001Z"), ((SuccessResult) west).value);
        assertTrue(TimestampParser.parseUtcOffset("+2400") instanceof ErrorResult);
        assertTrue(TimestampParser.parseTimestamp("Modify: yesterday", "Modify: ") instanceof ErrorResult);
    }
}
