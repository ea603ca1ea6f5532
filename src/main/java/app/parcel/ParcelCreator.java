/*
 * Rebuilds parcelable objects from an android.os.Parcel and allocates arrays for them, with the
 * int given at construction choosing the target type in both newArray and createFromParcel. Eleven
 * of the branches read a field-tagged layout through ParcelReader. An object header gives the end
 * position, tagged fields are read in any order until that end, unknown tags are skipped, and
 * checkEnd is then given that end. Other branches hand the parcel to the target's constructor or
 * read fixed positional values. The two static writers emit the tagged layouts that branches 0 and
 * 1 read back.
 */
package app.parcel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.perf.metrics.Trace;

import reading.ParcelReader;
import writing.ParcelWriter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Creator shared by several parcelable types; {@link #type} selects which one is built.
 */
public final class ParcelCreator implements Parcelable.Creator {

    /**
     * Selects the target type: 0 to 18 and 20 to 23 each name one type. Any other value, 19 and
     * negatives included, reaches the StringMap fallback in both methods, so a mistyped selector
     * fails silently rather than loudly.
     */
    public final int type;

    /**
     * No range check is made here; an unlisted value is accepted and later maps to StringMap.
     */
    public ParcelCreator(int type) {
        this.type = type;
    }

    /**
     * Returns an array of the requested length whose element type follows the same table as
     * createFromParcel. Elements start as null, and a negative size throws
     * NegativeArraySizeException.
     */
    @Override
    public Object[] newArray(int size) {
        switch (type) {
            case 23:
                return new com.prolificinteractive.materialcalendarview.q_2[size];
            case 22:
                return new com.prolificinteractive.materialcalendarview.b_2[size];
            case 21:
                return new com.google.firebase.perf.util.n_2[size];
            case 20:
                return new items.Item[size];
            // The inner switch repeats the outer test, so type 18 takes its first case; both cases
            // allocate Trace arrays.
            case 18:
                switch (type) {
                    case 18:
                        return new Trace[size];
                    default:
                        return new Trace[size];
                }
            case 17:
                return new entries.Entry[size];
            case 16:
                return new messages.BundleMessage[size];
            case 15:
                return new links.LinkNote[size];
            case 14:
                return new links.LinkResult[size];
            case 13:
                return new links.LinkData[size];
            case 12:
                return new com.google.android.material.timepicker.g_2[size];
            case 11:
                return new com.google.android.material.datepicker.q_2[size];
            case 10:
                return new com.google.android.material.datepicker.d_2[size];
            case 9:
                return new com.google.android.material.datepicker.c_2[size];
            case 8:
                return new records.Record[size];
            case 7:
                return new snapshots.Snapshot[size];
            case 6:
                return new responses.ResultEnvelope[size];
            case 5:
                return new responses.RequestEnvelope[size];
            case 4:
                return new responses.StringListResponse[size];
            case 3:
                return new responses.IntentResponse[size];
            case 2:
                return new DetailsParcel[size];
            case 1:
                return new TypedValueParcel[size];
            case 0:
                return new EntryParcel[size];
        }
        // Fallback for every type not matched above, pairing with the StringMap branch at the end
        // of createFromParcel.
        return new maps.StringMap[size];
    }

    /**
     * Each tagged branch keeps a local default for every field that may be absent and passes the
     * locals to the constructor, so a missing tag yields the default instead of failing.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (type) {
            case 0: {
                // readObjectHeader returns the absolute position where this object's fields stop;
                // the loop below uses it as its bound.
                int end = ParcelReader.readObjectHeader(parcel);
                EntryPayload payload = null;
                long time = 0;
                String source = null;
                String name = null;
                // Fields may arrive in any order. A repeated tag overwrites the earlier value,
                // since each case only assigns.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps the low 16 bits of the header as the tag, while the high
                    // 16 bits carry a size, as the writer's 262149 = 4 << 16 | 5 shows. For
                    // example, 524292 = 8 << 16 | 4 is read here as tag 4.
                    switch ((char) header) {
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            // Tag 3 is a nested EntryPayload decoded with its CREATOR; when it is
                            // absent it stays null.
                            payload = (EntryPayload) ParcelReader.readParcelable(parcel, header, EntryPayload.CREATOR);
                            break;
                        case 4:
                            source = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        // Unknown tags, such as 1 in this branch, are handed to skipField instead
                        // of stopping the read.
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                // Receives the end from readObjectHeader once the loop stops, so it sees the
                // position after every tag was consumed.
                ParcelReader.checkEnd(end, parcel);
                return new EntryParcel(name, payload, source, time);
            }
            // Reads the layout that writeEventFields produces: tags 1 to 8, with tags 4, 5 and 8
            // boxed so that an absent value stays null.
            case 1: {
                int end = ParcelReader.readObjectHeader(parcel);
                Float floatValue = null;
                Long longValue = null;
                Double doubleValue = null;
                String name = null;
                String stringValue = null;
                String source = null;
                long timestamp = 0;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            timestamp = ParcelReader.readLong(header, parcel);
                            break;
                        // Tag 4 is a nullable long. A zero size yields null; otherwise
                        // checkFieldSize is given 8, the byte length of a long, before the raw
                        // read. writeEventFields omits the tag entirely for null, which also
                        // leaves the default null.
                        case 4: {
                            int fieldSize = ParcelReader.readFieldSize(header, parcel);
                            if (fieldSize != 0) {
                                ParcelReader.checkFieldSize(parcel, fieldSize, 8);
                                longValue = Long.valueOf(parcel.readLong());
                                break;
                            } else {
                                longValue = null;
                                break;
                            }
                        }
                        case 5:
                            // Tag 5 is the nullable float that writeEventFields writes with header
                            // 262149.
                            floatValue = ParcelReader.readFloatObject(header, parcel);
                            break;
                        case 6:
                            stringValue = ParcelReader.readString(header, parcel);
                            break;
                        case 7:
                            source = ParcelReader.readString(header, parcel);
                            break;
                        // '\b' is char 8, so this is tag 8. It uses the same nullable pattern as
                        // tag 4 but for a double, also 8 bytes.
                        case '\b': {
                            int fieldSize = ParcelReader.readFieldSize(header, parcel);
                            if (fieldSize != 0) {
                                ParcelReader.checkFieldSize(parcel, fieldSize, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            } else {
                                doubleValue = null;
                                break;
                            }
                        }
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new TypedValueParcel(version, name, timestamp, longValue, floatValue, stringValue, source, doubleValue);
            }
            // Tags 1, 17 and 20 have no case here and go to skipField; each other tag from 2 to 27
            // sets the variable carrying its number.
            case 2: {
                int end = ParcelReader.readObjectHeader(parcel);
                // Tags 25 and 26 start as the same non-null literal, so an absent field still
                // gives a String, while the other strings default to null.
                String field25 = "";
                String field26 = field25;
                String field2 = null;
                String field3 = null;
                String field4 = null;
                String field5 = null;
                String field8 = null;
                String field12 = null;
                String field19 = null;
                String field24 = null;
                String field27 = null;
                Boolean field21 = null;
                ArrayList<String> field23 = null;
                long field6 = 0;
                long field7 = 0;
                long field13 = 0;
                long field14 = 0;
                long field22 = 0;
                // -2147483648L is Integer.MIN_VALUE widened to long, the value field11 keeps when
                // tag 11 is absent.
                long field11 = -2147483648L;
                // Tags 9 and 16 default to true when missing, and tags 10 and 18 default to false.
                boolean field9 = true;
                boolean field16 = true;
                boolean field10 = false;
                boolean field18 = false;
                int field15 = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            field2 = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            field3 = ParcelReader.readString(header, parcel);
                            break;
                        case 4:
                            field4 = ParcelReader.readString(header, parcel);
                            break;
                        case 5:
                            field5 = ParcelReader.readString(header, parcel);
                            break;
                        case 6:
                            field6 = ParcelReader.readLong(header, parcel);
                            break;
                        case 7:
                            field7 = ParcelReader.readLong(header, parcel);
                            break;
                        case '\b':
                            field8 = ParcelReader.readString(header, parcel);
                            break;
                        case '\t':
                            field9 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case '\n':
                            field10 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 11:
                            field11 = ParcelReader.readLong(header, parcel);
                            break;
                        case '\f':
                            field12 = ParcelReader.readString(header, parcel);
                            break;
                        case '\r':
                            field13 = ParcelReader.readLong(header, parcel);
                            break;
                        case 14:
                            field14 = ParcelReader.readLong(header, parcel);
                            break;
                        case 15:
                            field15 = ParcelReader.readInt(header, parcel);
                            break;
                        case 16:
                            field16 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 18:
                            field18 = ParcelReader.readBoolean(header, parcel);
                            break;
                        case 19:
                            field19 = ParcelReader.readString(header, parcel);
                            break;
                        // Nullable Boolean: a size of 0 gives null. Otherwise a 4-byte int is read
                        // and any nonzero value counts as true, so 2 becomes true.
                        case 21: {
                            int fieldSize = ParcelReader.readFieldSize(header, parcel);
                            if (fieldSize != 0) {
                                ParcelReader.checkFieldSize(parcel, fieldSize, 4);
                                field21 = parcel.readInt() != 0;
                                break;
                            } else {
                                field21 = null;
                                break;
                            }
                        }
                        case 22:
                            field22 = ParcelReader.readLong(header, parcel);
                            break;
                        // nextPosition is taken before the list is read and restored afterwards,
                        // so parsing resumes at the declared field end whatever
                        // createStringArrayList consumed. A size of 0 leaves the list null rather
                        // than empty.
                        case 23: {
                            int fieldSize = ParcelReader.readFieldSize(header, parcel);
                            int nextPosition = fieldSize + parcel.dataPosition();
                            if (fieldSize != 0) {
                                field23 = parcel.createStringArrayList();
                                parcel.setDataPosition(nextPosition);
                                break;
                            } else {
                                field23 = null;
                                break;
                            }
                        }
                        case 24:
                            field24 = ParcelReader.readString(header, parcel);
                            break;
                        case 25:
                            field25 = ParcelReader.readString(header, parcel);
                            break;
                        case 26:
                            field26 = ParcelReader.readString(header, parcel);
                            break;
                        case 27:
                            field27 = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                // Tags 17 and 20 are not passed on, so values under those ids are dropped after
                // being skipped.
                return new DetailsParcel(field2, field3, field4, field5, field6, field7, field8, field9, field10, field11, field12, field13, field14, field15, field16, field18, field19, field21, field22, field23, field24, field25, field26, field27);
            }
            // Tag 1 is the version, tag 2 the code and tag 3 an Intent decoded with
            // Intent.CREATOR; unset ints stay 0.
            case 3: {
                int end = ParcelReader.readObjectHeader(parcel);
                int code = 0;
                Intent intent = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            code = ParcelReader.readInt(header, parcel);
                            break;
                        case 3:
                            intent = (Intent) ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new responses.IntentResponse(version, code, intent);
            }
            // Tag 1 follows the same string-list pattern as tag 23 of the details branch: a size
            // of 0 gives a null list, not an empty one.
            case 4: {
                int end = ParcelReader.readObjectHeader(parcel);
                String name = null;
                ArrayList values = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1: {
                            int fieldSize = ParcelReader.readFieldSize(header, parcel);
                            int nextPosition = fieldSize + parcel.dataPosition();
                            if (fieldSize != 0) {
                                values = parcel.createStringArrayList();
                                parcel.setDataPosition(nextPosition);
                                break;
                            } else {
                                values = null;
                                break;
                            }
                        }
                        case 2:
                            name = ParcelReader.readString(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new responses.StringListResponse(name, values);
            }
            // Tag 2 is a nested object decoded through readParcelable with its own CREATOR;
            // version stays 0 if tag 1 is missing.
            case 5: {
                int end = ParcelReader.readObjectHeader(parcel);
                int version = 0;
                requests.RequestPayload request = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            request = (requests.RequestPayload) ParcelReader.readParcelable(parcel, header, requests.RequestPayload.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new responses.RequestEnvelope(version, request);
            }
            // Tags 2 and 3 each decode a nested parcelable, and either stays null when its tag is
            // absent.
            case 6: {
                int end = ParcelReader.readObjectHeader(parcel);
                status.StatusInfo statusInfo = null;
                requests.ResponsePayload response = null;
                int version = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            version = ParcelReader.readInt(header, parcel);
                            break;
                        case 2:
                            statusInfo = (status.StatusInfo) ParcelReader.readParcelable(parcel, header, status.StatusInfo.CREATOR);
                            break;
                        case 3:
                            response = (requests.ResponsePayload) ParcelReader.readParcelable(parcel, header, requests.ResponsePayload.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new responses.ResultEnvelope(version, statusInfo, response);
            }
            // Branches 7, 8, 12, 17, 20, 21 and 23, and 18 with an extra flag, give the parcel to
            // the target's constructor. No object header is read here, so the layout is whatever
            // that constructor consumes.
            case 7: {
                return new snapshots.Snapshot(parcel);
            }
            case 8: {
                return new records.Record(parcel);
            }
            // Positional read with no tags: three q_2 values, one b_2, then an int, in write
            // order. The constructor takes first, second, extra, third and the int, so the fourth
            // value read becomes the third argument.
            case 9: {
                // Passing the class's loader lets readParcelable resolve that class when it
                // instantiates the stored object.
                com.google.android.material.datepicker.q_2 first = (com.google.android.material.datepicker.q_2) parcel.readParcelable(com.google.android.material.datepicker.q_2.class.getClassLoader());
                com.google.android.material.datepicker.q_2 second = (com.google.android.material.datepicker.q_2) parcel.readParcelable(com.google.android.material.datepicker.q_2.class.getClassLoader());
                com.google.android.material.datepicker.q_2 third = (com.google.android.material.datepicker.q_2) parcel.readParcelable(com.google.android.material.datepicker.q_2.class.getClassLoader());
                com.google.android.material.datepicker.b_2 extra = (com.google.android.material.datepicker.b_2) parcel.readParcelable(com.google.android.material.datepicker.b_2.class.getClassLoader());
                return new com.google.android.material.datepicker.c_2(first, second, extra, third, parcel.readInt());
            }
            case 10: {
                // A single long read with no header.
                return new com.google.android.material.datepicker.d_2(parcel.readLong());
            }
            case 11: {
                // Java evaluates arguments left to right, so the first int in the parcel becomes
                // the first argument of q_2.a.
                return com.google.android.material.datepicker.q_2.a(parcel.readInt(), parcel.readInt());
            }
            case 12: {
                return new com.google.android.material.timepicker.g_2(parcel);
            }
            // Tags 1 to 6. Tag 5 is a Bundle read through readBundle and tag 6 a Uri read through
            // Uri.CREATOR; count and time default to 0.
            case 13: {
                int end = ParcelReader.readObjectHeader(parcel);
                String primary = null;
                String secondary = null;
                Bundle bundle = null;
                Uri uri = null;
                long time = 0;
                int count = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            primary = ParcelReader.readString(header, parcel);
                            break;
                        case 2:
                            secondary = ParcelReader.readString(header, parcel);
                            break;
                        case 3:
                            count = ParcelReader.readInt(header, parcel);
                            break;
                        case 4:
                            time = ParcelReader.readLong(header, parcel);
                            break;
                        case 5:
                            bundle = ParcelReader.readBundle(header, parcel);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new links.LinkData(primary, secondary, count, time, bundle, uri);
            }
            case 14: {
                int end = ParcelReader.readObjectHeader(parcel);
                ArrayList notes = null;
                Uri secondUri = null;
                Uri firstUri = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 1:
                            firstUri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 2:
                            secondUri = (Uri) ParcelReader.readParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 3:
                            // Tag 3 is a typed list built element by element with
                            // LinkNote.CREATOR, and it stays null when absent.
                            notes = ParcelReader.readTypedList(parcel, header, links.LinkNote.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new links.LinkResult(firstUri, secondUri, notes);
            }
            // Only tag 2 is read and every other tag is skipped, so text stays null if tag 2 is
            // missing.
            case 15: {
                int end = ParcelReader.readObjectHeader(parcel);
                String text = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2: {
                            text = ParcelReader.readString(header, parcel);
                            break;
                        }
                        default: {
                            ParcelReader.skipField(header, parcel);
                            break;
                        }
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new links.LinkNote(text);
            }
            // Only tag 2, a Bundle, is read; without it the message holds null.
            case 16: {
                int end = ParcelReader.readObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch ((char) header) {
                        case 2:
                            bundle = ParcelReader.readBundle(header, parcel);
                            break;
                        default:
                            ParcelReader.skipField(header, parcel);
                            break;
                    }
                }
                ParcelReader.checkEnd(end, parcel);
                return new messages.BundleMessage(bundle);
            }
            case 17: {
                return new entries.Entry(parcel);
            }
            // With type 18 the inner switch takes its first case, so the Trace is built with
            // false.
            case 18:
                switch (type) {
                    case 18:
                        return new Trace(parcel, false);
                    default:
                        return new Trace(parcel, true);
                }
            case 20: {
                return new items.Item(parcel);
            }
            case 21: {
                return new com.google.firebase.perf.util.n_2(parcel);
            }
            case 22: {
                // Three ints read in parcel order and passed left to right.
                return new com.prolificinteractive.materialcalendarview.b_2(parcel.readInt(), parcel.readInt(), parcel.readInt());
            }
            case 23: {
                return new com.prolificinteractive.materialcalendarview.q_2(parcel);
            }
        }
        // Reached for any type without a case above, such as 19 or a negative value. un.b_2.w
        // receives the parcel together with the label "parcel" before anything is read.
        un.b_2.w(parcel, "parcel");
        int count = parcel.readInt();
        // count sizes the map: a negative count makes the LinkedHashMap constructor throw
        // IllegalArgumentException, and 0 gives an empty map.
        LinkedHashMap map = new LinkedHashMap(count);
        // Each entry is two strings, key then value. LinkedHashMap keeps parcel order, and a
        // repeated key replaces its value but keeps its first position, so a=1, b=2, a=3 gives
        // {a=3, b=2}.
        for (int i = 0; i != count; i++) {
            String key = parcel.readString();
            String value = parcel.readString();
            map.put(key, value);
        }
        return new maps.StringMap(map);
    }

    /**
     * Writes an EntryParcel as tags 2 to 5, matching branch 0: name, payload, source, time. 20293
     * is the same header constant that writeEventFields passes, and start must reach
     * finishObjectHeader after the last field.
     */
    public static void writeFirstFields(EntryParcel first, Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(parcel, 2, first.name);
        // flags is forwarded so the nested payload is written with the caller's parcelable flags.
        ParcelWriter.writeParcelable(parcel, 3, first.payload, flags);
        ParcelWriter.writeString(parcel, 4, first.source);
        ParcelWriter.writeLong(parcel, 5, first.time);
        ParcelWriter.finishObjectHeader(start, parcel);
    }

    /**
     * Writes the tagged layout that branch 1 reads. The three boxed fields are written by hand: a
     * header int holding size << 16 | tag, then the raw value, and nothing at all when the value
     * is null.
     */
    public static void writeEventFields(TypedValueParcel value, Parcel parcel) {
        int start = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeInt(parcel, 1, value.version);
        ParcelWriter.writeString(parcel, 2, value.name);
        ParcelWriter.writeLong(parcel, 3, value.timestamp);
        Long longValue = value.longValue;
        // 524292 = 8 << 16 | 4 = 524288 + 4. The reader's char cast recovers tag 4, and the high
        // half gives the 8 bytes that checkFieldSize expects.
        if (longValue != null) {
            // Header for field 4 with an 8-byte payload.
            parcel.writeInt(524292);
            parcel.writeLong(longValue.longValue());
        }
        // A null Float writes no header, which leaves branch 1's floatValue at null.
        Float floatValue = value.floatValue;
        // 262149 is 4 << 16 | 5, that is 262144 + 5, giving field id 5 with a 4-byte payload.
        if (floatValue != null) {
            parcel.writeInt(262149);
            parcel.writeFloat(floatValue.floatValue());
        }
        ParcelWriter.writeString(parcel, 6, value.stringValue);
        ParcelWriter.writeString(parcel, 7, value.source);
        Double doubleValue = value.doubleValue;
        // 524296 = 524288 + 8, which is read back as tag 8, the '\b' case.
        if (doubleValue != null) {
            // Header for field 8 with an 8-byte payload.
            parcel.writeInt(524296);
            parcel.writeDouble(doubleValue.doubleValue());
        }
        // Closes the header opened by beginObjectHeader, using the start it returned.
        ParcelWriter.finishObjectHeader(start, parcel);
    }
}
