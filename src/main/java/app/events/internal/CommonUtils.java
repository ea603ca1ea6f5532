/*
 * Holds unrelated static helpers that share no call order. Most of them are pure functions of
 * their arguments. getProcessName is the exception: it caches the process id and name in static
 * fields after its first successful read. The helpers cover SQL-style placeholder lists, hex
 * formatting, the root view of an activity, emulator detection from Build fields, range-checked
 * JSON ints, drawing nested squares into a BitMatrix, bit stuffing and Reed-Solomon encoding of
 * fixed-width words, key template lookup, and a set of consent Feature constants.
 */
package app.events.internal;

import android.app.Activity;
import android.os.Build;
import android.os.Process;
import android.os.StrictMode;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.b0_2;

import com.google.crypto.tink.internal.w_2;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import app.codec.Decoder;
import com.google.android.gms.common.Feature;
import app.crash.CrashGuard;
import com.google.crypto.tink.KeyTemplate;
import app.crypto.KeyTemplateRegistry;
import com.google.zxing.common.reedsolomon.GenericGF;
import app.io.ParcelReader;
import app.json.Defaults;
import com.google.gson.stream.JsonReader;
import app.json.Kind;
import com.google.zxing.common.reedsolomon.ReedSolomonEncoder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

public abstract class CommonUtils {
    /**
     * Cache filled by getProcessName. It stays null while no read has succeeded, so the next call
     * tries the read again.
     */
    public static String processName;
    /**
     * A value of 0 means the pid has not been fetched yet.
     */
    public static int processId;
    public static final Defaults kOneOf = new Defaults(5);
    public static final Kind kConfigurator = new Kind(1);
    public static final Kind kStartInvocationContextNestedError = new Kind(2);
    public static final Kind kSessionRequest = new Kind(3);
    public static final Kind kExec = new Kind(4);
    public static final Kind kNotifyAppState = new Kind(5);
    public static final Kind kUpdateUserSession = new Kind(6);
    public static final Kind kGetFrontmostApp = new Kind(7);
    public static final Kind kGetFrontmostShortAppName = new Kind(8);
    public static final Kind kPreferencesRequest = new Kind(0);
    public static final Decoder[] version = new Decoder[0];

    /**
     * Writes size question marks separated by commas. For example, size 3 gives "?,?,?". A size of
     * 0 or less appends nothing.
     */
    public static void appendPlaceholders(final StringBuilder sb, final int size) {
        for (int i = 0; i < size; i++) {
            sb.append("?");
            if (i < size - 1) {
                sb.append(",");
            }
        }
    }

    /**
     * Each byte becomes two lowercase hex digits, and a negative byte is shown as its unsigned
     * value. For example, {10, -1} gives "0aff". An empty array gives "".
     */
    public static final String toHexString(byte[] bytes) {
        StringBuffer sb = new StringBuffer();
        for (byte b : bytes) {
            String hex = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1));
            Intrinsics.checkNotNullExpressionValue(hex, "java.lang.String.format(format, *args)");
            sb.append(hex);
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "sb.toString()");
        return result;
    }

    public static String getProcessName() {
        if (processName == null) {
            if (processId == 0) {
                // Process.myPid is read only once and then reused from processId.
                processId = Process.myPid();
            }
            processName = null;

            int myPid = processId;

            if (myPid > 0) {
                BufferedReader reader2 = null;

                try {
                    // The first line of /proc/<pid>/cmdline holds the process name, followed by
                    // NUL-separated arguments that trim strips off the end.
                    String cmdlineFile = "/proc/" + myPid + "/cmdline";

                    // The disk-read policy is relaxed only while the file is opened. The finally
                    // block restores the old policy even if opening fails, so the later readLine
                    // runs under the restored policy.
                    StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        reader2 = new BufferedReader(new FileReader(cmdlineFile));
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }

                    String process_name = reader2.readLine();

                    w_2.j(process_name);

                    process_name = process_name.trim();
                    // The name is cached only after a successful read. If the file cannot be
                    // opened or read, processName stays null.
                    processName = process_name;
                } catch (IOException ignored) {
                } finally {
                    // Runs on both success and failure. reader2 is still null when opening the
                    // file threw.
                    ParcelReader.closeQuietly(reader2);
                }
            }
        }

        return processName;
    }

    /**
     * Returns the root of the activity window's decor view. It returns null when CrashGuard has
     * flagged this class, when the activity or its window is null, or when any exception is
     * thrown. Other Throwables are passed to CrashGuard and also yield null.
     */
    public static final View getRootView(Activity view) {
        View rootView = null;
        if (CrashGuard.isObjectCrashing(CommonUtils.class)) {
            return null;
        }

        if (view == null) {
            return null;
        }

        try {
            Window window = view.getWindow();
            if (window == null) {
                return null;
            } else {
                View decorView = window.getDecorView();
                Intrinsics.checkNotNullExpressionValue(decorView, "window.decorView");
                return decorView.getRootView();
            }
        } catch (Exception e) {
        } catch (Throwable t) {
            CrashGuard.handleThrowable(CommonUtils.class, t);
        }

        return rootView;
    }

    /**
     * Returns true as soon as any one check matches: the fingerprint starts with "generic" or
     * "unknown"; the model contains "google_sdk", "Emulator" or the x86 SDK model string; the
     * manufacturer contains "Genymotion"; brand and device both start with "generic"; or the
     * product equals "google_sdk". All comparisons are case-sensitive.
     */
    public static final boolean isEmulator() {
        String verify = Build.FINGERPRINT;

        Intrinsics.checkNotNullExpressionValue(verify, "Build.FINGERPRINT");

        if (!StringsKt.startsWith(verify, "generic", false)) {
            Intrinsics.checkNotNullExpressionValue(verify, "Build.FINGERPRINT");

            if (!StringsKt.startsWith(verify, "unknown", false)) {
                String ro = Build.MODEL;

                Intrinsics.checkNotNullExpressionValue(ro, "Build.MODEL");

                if (!StringsKt.contains(ro, "google_sdk", false)) {
                    Intrinsics.checkNotNullExpressionValue(ro, "Build.MODEL");

                    if (!StringsKt.contains(ro, "Emulator", false)) {
                        Intrinsics.checkNotNullExpressionValue(ro, "Build.MODEL");

                        if (!StringsKt.contains(ro, "Android SDK built for x86", false)) {

                            String build_manufacturer = Build.MANUFACTURER;

                            Intrinsics.checkNotNullExpressionValue(build_manufacturer,
                                    "Build.MANUFACTURER");

                            if (!StringsKt.contains(build_manufacturer, "Genymotion", false)) {
                                String brand = Build.BRAND;

                                Intrinsics.checkNotNullExpressionValue(brand, "Build.BRAND");

                                // Brand alone is not enough to decide. If brand starts with
                                // "generic" but device does not, control falls through to the
                                // product check.
                                if (StringsKt.startsWith(brand, "generic", false)) {

                                    String device = Build.DEVICE;

                                    Intrinsics.checkNotNullExpressionValue(device, "Build.DEVICE");

                                    if (StringsKt.startsWith(device, "generic", false)) {
                                        return true;
                                    }
                                }

                                if (!Intrinsics.areEqual("google_sdk", Build.PRODUCT)) {
                                    return false;
                                }

                                return true;
                            }

                            return true;
                        }

                        return true;
                    }

                    return true;
                }

                return true;
            }

            return true;
        }

        return true;
    }

    /**
     * Both bounds are inclusive. For example, with min 0 and max 10, reading 11 throws b0_2, and
     * the message names the label, the value and the reader's path.
     */
    public static int readIntInRange(JsonReader reader, String label, int min, int max) throws java.io.IOException {
        int value = reader.nextInt();
        if (value >= min && value <= max) {
            return value;
        }
        throw new b0_2(
                String.format("Expected %s but was %s at path %s", label, Integer.valueOf(value), reader.getPath()));
    }

    /**
     * Draws square outlines centred on (x, x) with half-widths 0, 2, 4 and so on, up to but not
     * including resh, so the rings alternate with blank rings. Six single marks then go near the
     * corners of the square with half-width resh. For x=5 and resh=5, the rings have half-widths
     * 0, 2 and 4. The marks land at (0,0), (1,0), (0,1), (10,0), (10,1) and (10,9).
     */
    public static void drawFinderPattern(BitMatrix matrix, int x, int resh) {
        int corner2y;
        int corner2x;
        int corner3x;
        for (int shift = 0; shift < resh; shift += 2) {
            int corner1y = x - shift;
            int corner0x = x + shift;

            // Each pass sets the top, bottom, left and right edges of one square together. With
            // shift 0 the loop runs once and sets only the centre cell.
            for (int walker = corner1y; walker <= corner0x; ++walker) {
                matrix.set(walker, corner1y);
                matrix.set(walker, corner0x);
                matrix.set(corner1y, walker);
                matrix.set(corner0x, walker);
            }
        }

        corner2x = x - resh;
        matrix.set(corner2x, corner2x);
        corner2y = corner2x + 1;
        matrix.set(corner2y, corner2x);
        matrix.set(corner2x, corner2y);
        corner3x = x + resh;
        matrix.set(corner3x, corner2x);
        matrix.set(corner3x, corner2y);
        matrix.set(corner3x, corner3x - 1);
    }

    // Words whose upper bits are all ones or all zeros are stuffed and their last bit is read again
    public static BitArray applyBitStuffing(final int wordSize, final BitArray input) {
        final BitArray result = new BitArray();
        final int dataBits = input.getSize();
        // This mask covers every bit of a word except the lowest. For wordSize 6 it is 62, or
        // 111110 in binary.
        final int maxValue = (1 << wordSize) - 2;

        // If a word is stuffed, bitIndex is decreased by one before the loop adds wordSize. The
        // next word then starts on this word's last bit, so a stuffed word uses only wordSize-1
        // input bits.
        for (int bitIndex = 0; bitIndex < dataBits; bitIndex += wordSize) {
            int word = 0;
            for (int nextUnit = 0; nextUnit < wordSize; ++nextUnit) {
                int bitPosition = bitIndex + nextUnit;
                // bits past the end of the input count as ones
                if (bitPosition >= dataBits || input.get(bitPosition)) {
                    word |= 1 << (wordSize - 1 - nextUnit);
                }
            }
            final int testCodewordWeight = word & maxValue;

            // The upper bits are all ones. The word is written with its lowest bit cleared. For
            // example, with wordSize 4, input 1111 or 1110 is written as 1110.
            if (testCodewordWeight == maxValue) {
                result.appendBits(testCodewordWeight, wordSize);
                --bitIndex;
            } else if (testCodewordWeight == 0) {
                result.appendBits(word | 1, wordSize);
                --bitIndex;
            } else {
                result.appendBits(word, wordSize);
            }
        }

        return result;
    }

    /**
     * This table has 33 entries, none decreasing. Each entry is one of the word sizes 4, 6, 8, 10
     * or 12 that encodeWords accepts.
     */
    public static final int[] QuickSort = new int[]{
            4, 6, 6, 8, 8, 8, 8, 8, 8, 10,
            10, 10, 10, 10, 10, 10, 10, 10, 10, 10,
            10, 10, 10, 12, 12, 12, 12, 12, 12, 12,
            12, 12, 12
    };

    /**
     * Packs bits into data words and fills maxCodewords/wordSize slots, using Reed-Solomon check
     * words for the slots after the data. It then writes maxCodewords % wordSize zero bits before
     * all the words, so the output is exactly maxCodewords bits long. For example, 40 input bits
     * with wordSize 8 and maxCodewords 100 give 5 data words, 12 slots, 7 check words, and 4 zero
     * bits followed by 96 bits.
     */
    public static BitArray encodeWords(final BitArray bits, final int maxCodewords, final int wordSize) {
        // Integer division drops a trailing partial word. For example, 42 bits with wordSize 8
        // yield 5 words, and the last 2 bits are not used.
        final int dataWords = bits.getSize() / wordSize;
        final GenericGF field;
        switch (wordSize) {
            case 4:
                field = GenericGF.AZTEC_PARAM;
                break;
            case 6:
                field = GenericGF.AZTEC_DATA_6;
                break;
            case 8:
                field = GenericGF.AZTEC_DATA_8;
                break;
            case 10:
                field = GenericGF.AZTEC_DATA_10;
                break;
            case 12:
                field = GenericGF.AZTEC_DATA_12;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }
        final ReedSolomonEncoder encoder = new ReedSolomonEncoder(field);
        final int Size = maxCodewords / wordSize;
        final int[] messageWords = new int[Size];

        final int wordCount = bits.getSize() / wordSize;

        for (int i = 0; i < wordCount; ++i) {
            int word = 0;
            for (int p = 0; p < wordSize; ++p) {
                // Bit p carries weight 2^(wordSize-1-p), so the first bit read becomes the most
                // significant bit of the word.
                word |= bits.get(i * wordSize + p) ? 1 << wordSize - p - 1 : 0;
            }

            messageWords[i] = word;
        }

        // The data words stay at the front of messageWords. The encoder writes the check words
        // into the remaining Size - dataWords slots.
        encoder.encode(messageWords, Size - dataWords);

        final int capacity = maxCodewords % wordSize;
        final BitArray result = new BitArray();
        result.appendBits(0, capacity);

        for (int u = 0; u < Size; ++u) {
            result.appendBits(messageWords[u], wordSize);
        }

        return result;
    }

    /**
     * Wraps the registry map in a read-only view while holding the KeyTemplateRegistry class lock.
     * The lookup itself runs after the lock is released. An unknown name throws
     * GeneralSecurityException, and its message includes the name.
     */
    public static KeyTemplate getKeyTemplate(String name) throws GeneralSecurityException {
        Map map;
        synchronized (KeyTemplateRegistry.class) {
            map = Collections.unmodifiableMap(KeyTemplateRegistry.keyTemplates);
        }
        KeyTemplate template = (KeyTemplate) map.get(name);
        if (template == null) {
            throw new GeneralSecurityException(androidx.compose.ui.input.pointer.a_2.j("cannot find key template: ", name));
        }
        return template;
    }

    public static final Feature userConsentType;

    public static final Feature[] smsConsentTypes;

    static {
        userConsentType = new Feature("user_consent", 3L);
        // userConsentType is assigned first so that this array can hold the same instance as its
        // fourth element.
        smsConsentTypes = new Feature[]{
                new Feature("sms_code_autofill", 2L),
                new Feature("sms_code_browser", 2L),
                new Feature("sms_retrieve", 1L),
                userConsentType,
        };
    }
}
