package parcelable;

import android.accounts.Account;
import android.app.PendingIntent;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import records.RecordValue;

import reading.ParcelReader;
import writing.ParcelWriter;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableCreator implements Parcelable.Creator {
    public final int type;

    public ParcelableCreator(int type) {
        this.type = type;
    }

    public static void writeFields(ServiceRequest request, Parcel parcel, int flags) {
            int header = ParcelWriter.beginObjectHeader(20293, parcel);
            ParcelWriter.writeInt(parcel, 1, request.version);
            ParcelWriter.writeInt(parcel, 2, request.serviceId);
            ParcelWriter.writeInt(parcel, 3, request.clientVersion);
            ParcelWriter.writeString(parcel, 4, request.packageName);
            ParcelWriter.writeIBinder(parcel, 5, request.binder);
            ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
            ParcelWriter.writeBundle(parcel, 7, request.extras);
            ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
            ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
            ParcelWriter.writeTypedArray(parcel, 11, request.apiFeatures, flags);
            ParcelWriter.writeBoolean(parcel, 12, request.connectionless);
            ParcelWriter.writeInt(parcel, 13, request.extraCode);
            ParcelWriter.writeBoolean(parcel, 14, request.extraFlag);
            ParcelWriter.writeString(parcel, 15, request.tag);
            ParcelWriter.finishObjectHeader(header, parcel);
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int type = this.type;
        float zoom = 0;
            long versionValue = -1;
        int value = 0;
        switch (type) {
            case 0: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int code = 0;
                    boolean flag = false;
                    boolean flag1 = false;
                    IBinder binder = null;
                    common.ConnectionStatus info = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        if (id != '\u0005') {
                                            ParcelReader.skipUnknownField(readInt, parcel);
                                        } else {
                                            flag1 = ParcelReader.readBoolean(readInt, parcel);
                                        }
                                    } else {
                                        flag = ParcelReader.readBoolean(readInt, parcel);
                                    }
                                } else {
                                    info = (common.ConnectionStatus) ParcelReader.createParcelable(parcel, readInt, common.ConnectionStatus.CREATOR);
                                }
                            } else {
                                binder = ParcelReader.readIBinder(readInt, parcel);
                            }
                        } else {
                            code = ParcelReader.readInt(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new BinderResponse(code, binder, info, flag, flag1);
            }
            case 1: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int code = 0;
                    int second = 0;
                    int third = 0;
                    boolean flag = false;
                    boolean flag1 = false;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        if (id != '\u0005') {
                                            ParcelReader.skipUnknownField(readInt, parcel);
                                        } else {
                                            third = ParcelReader.readInt(readInt, parcel);
                                        }
                                    } else {
                                        second = ParcelReader.readInt(readInt, parcel);
                                    }
                                } else {
                                    flag1 = ParcelReader.readBoolean(readInt, parcel);
                                }
                            } else {
                                flag = ParcelReader.readBoolean(readInt, parcel);
                            }
                        } else {
                            code = ParcelReader.readInt(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new FlagsConfig(code, second, third, flag, flag1);
            }
            case 2: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    Bundle bundle = null;
                    common.FeatureVersion[] descriptors = null;
                    LanguagePositionListener listener = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        listener = (LanguagePositionListener) ParcelReader.createParcelable(parcel, readInt, LanguagePositionListener.CREATOR);
                                    }
                                } else {
                                        value = ParcelReader.readInt(readInt, parcel);
                                }
                            } else {
                                descriptors = (common.FeatureVersion[]) ParcelReader.createTypedArray(parcel, readInt, common.FeatureVersion.CREATOR);
                            }
                        } else {
                            bundle = ParcelReader.createBundle(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ServiceExtras(bundle, descriptors, value, listener);
            }
            case 3: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    boolean flag = false;
                    boolean flag1 = false;
                    int code = 0;
                    FlagsConfig first = null;
                    int[] ints = null;
                    int[] ints1 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = (FlagsConfig) ParcelReader.createParcelable(parcel, readInt, FlagsConfig.CREATOR);
                                break;
                            case '\u0002':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0003':
                                flag1 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0004': {
                                int size = ParcelReader.readSize(readInt, parcel);
                                int dataPosition = parcel.dataPosition();
                                if (size != 0) {
                                    ints = parcel.createIntArray();
                                    parcel.setDataPosition(dataPosition + size);
                                    break;
                                } else {
                                    ints = null;
                                    break;
                                }
                            }
                            case '\u0005':
                                code = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0006': {
                                int size = ParcelReader.readSize(readInt, parcel);
                                int dataPosition = parcel.dataPosition();
                                if (size != 0) {
                                    ints1 = parcel.createIntArray();
                                    parcel.setDataPosition(dataPosition + size);
                                    break;
                                } else {
                                    ints1 = null;
                                    break;
                                }
                            }
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LanguagePositionListener(first, flag, flag1, ints, code, ints1);
            }
            case 4: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                    Bundle bundle = new Bundle();
                    common.FeatureVersion[] descriptors = ServiceRequest.DEFAULT_FEATURES;
                    common.FeatureVersion[] descriptors1 = descriptors;
                    int first = 0;
                    int second = 0;
                    int third = 0;
                    boolean flag = false;
                    int fourth = 0;
                    boolean flag1 = false;
                    String str = null;
                    IBinder binder = null;
                    Account account = null;
                    String str1 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                second = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0003':
                                third = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0004':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0005':
                                binder = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0006':
                                scopes = (Scope[]) ParcelReader.createTypedArray(parcel, readInt, Scope.CREATOR);
                                break;
                            case '\u0007':
                                bundle = ParcelReader.createBundle(readInt, parcel);
                                break;
                            case '\b':
                                account = (Account) ParcelReader.createParcelable(parcel, readInt, Account.CREATOR);
                                break;
                            case '\n':
                                descriptors = (common.FeatureVersion[]) ParcelReader.createTypedArray(parcel, readInt, common.FeatureVersion.CREATOR);
                                break;
                            case '\u000b':
                                descriptors1 = (common.FeatureVersion[]) ParcelReader.createTypedArray(parcel, readInt, common.FeatureVersion.CREATOR);
                                break;
                            case '\f':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\r':
                                fourth = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u000e':
                                flag1 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u000f':
                                str1 = ParcelReader.createString(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new ServiceRequest(first, second, third, str, binder, scopes, bundle, account, descriptors, descriptors1, flag, fourth, flag1, str1);
            }
            case 5: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int code = 0;
                    PendingIntent intent = null;
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        str = ParcelReader.createString(readInt, parcel);
                                    }
                                } else {
                                    intent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                                }
                            } else {
                                code = ParcelReader.readInt(readInt, parcel);
                            }
                        } else {
                                value = ParcelReader.readInt(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new common.ConnectionStatus(value, code, intent, str);
            }
            case 6: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    ParcelReader.skipUnknownField(readInt, parcel);
                                } else {
                                    versionValue = ParcelReader.readLong(readInt, parcel);
                                }
                            } else {
                                value = ParcelReader.readInt(readInt, parcel);
                            }
                        } else {
                            str = ParcelReader.createString(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new common.FeatureVersion(str, value, versionValue);
            }
            case 7: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    boolean flag = false;
                    boolean flag1 = false;
                    boolean flag2 = false;
                    String str = null;
                    IBinder binder = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        if (id != '\u0005') {
                                            ParcelReader.skipUnknownField(readInt, parcel);
                                        } else {
                                            flag2 = ParcelReader.readBoolean(readInt, parcel);
                                        }
                                    } else {
                                        binder = ParcelReader.readIBinder(readInt, parcel);
                                    }
                                } else {
                                    flag1 = ParcelReader.readBoolean(readInt, parcel);
                                }
                            } else {
                                flag = ParcelReader.readBoolean(readInt, parcel);
                            }
                        } else {
                            str = ParcelReader.createString(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new common.BinderQuery(str, flag, flag1, binder, flag2);
            }
            case 8: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int first = 0;
                    boolean flag = false;
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        first = ParcelReader.readInt(readInt, parcel);
                                    }
                                } else {
                                    value = ParcelReader.readInt(readInt, parcel);
                                }
                            } else {
                                str = ParcelReader.createString(readInt, parcel);
                            }
                        } else {
                            flag = ParcelReader.readBoolean(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new common.VersionStatus(value, first, str, flag);
            }
            case 9: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    boolean flag = false;
                    String str = null;
                    IBinder binder = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        flag = ParcelReader.readBoolean(readInt, parcel);
                                    }
                                } else {
                                    value = ParcelReader.readBoolean(readInt, parcel) ? 1 : 0;
                                }
                            } else {
                                binder = ParcelReader.readIBinder(readInt, parcel);
                            }
                        } else {
                            str = ParcelReader.createString(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new common.BinderRequest(str, binder, value != 0, flag);
            }
            case 10: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int first = 0;
                    IBinder binder = null;
                    IBinder binder1 = null;
                    PendingIntent intent = null;
                    String str = null;
                    String str1 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                binder = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0003':
                                binder1 = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0004':
                                intent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                                break;
                            case '\u0005':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0006':
                                str1 = ParcelReader.createString(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationservice.ListenerRegistration(first, binder, binder1, intent, str, str1);
            }
            case 11: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long longValue = Long.MAX_VALUE;
                    boolean flag = false;
                    boolean flag1 = false;
                    boolean flag2 = false;
                    boolean flag3 = false;
                    LocationRequest request = null;
                    ArrayList list = null;
                    String str = null;
                    String str1 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0005') {
                                switch (id) {
                                    case '\b':
                                        flag = ParcelReader.readBoolean(readInt, parcel);
                                        break;
                                    case '\t':
                                        flag1 = ParcelReader.readBoolean(readInt, parcel);
                                        break;
                                    case '\n':
                                        str = ParcelReader.createString(readInt, parcel);
                                        break;
                                    case '\u000b':
                                        flag2 = ParcelReader.readBoolean(readInt, parcel);
                                        break;
                                    case '\f':
                                        flag3 = ParcelReader.readBoolean(readInt, parcel);
                                        break;
                                    case '\r':
                                        str1 = ParcelReader.createString(readInt, parcel);
                                        break;
                                    case '\u000e':
                                        longValue = ParcelReader.readLong(readInt, parcel);
                                        break;
                                    default:
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                        break;
                                }
                            } else {
                                list = ParcelReader.createTypedList(parcel, readInt, FieldTextWatcher.CREATOR);
                            }
                        } else {
                            request = (LocationRequest) ParcelReader.createParcelable(parcel, readInt, LocationRequest.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationservice.InternalLocationRequest(request, list, flag, flag1, str, flag2, flag3, str1, longValue);
            }
            case 12: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int first = 1;
                    locationservice.InternalLocationRequest request = null;
                    IBinder binder = null;
                    IBinder binder1 = null;
                    PendingIntent intent = null;
                    IBinder binder2 = null;
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                request = (locationservice.InternalLocationRequest) ParcelReader.createParcelable(parcel, readInt, locationservice.InternalLocationRequest.CREATOR);
                                break;
                            case '\u0003':
                                binder = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0004':
                                intent = (PendingIntent) ParcelReader.createParcelable(parcel, readInt, PendingIntent.CREATOR);
                                break;
                            case '\u0005':
                                binder1 = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0006':
                                binder2 = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\b':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationservice.LocationUpdate(first, request, binder, binder1, intent, binder2, str);
            }
            case 13: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    locationservice.SharedList sharedDefault = locationservice.SharedLists.EMPTY;
                    List list = locationservice.DefaultLists.EMPTY;
                    int first = 0;
                    int second = 0;
                    int third = 0;
                    String str = null;
                    String str1 = null;
                    String str2 = null;
                    locationservice.ClientInfo client = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                second = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0003':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0004':
                                str1 = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0005':
                                third = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0006':
                                str2 = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0007':
                                client = (locationservice.ClientInfo) ParcelReader.createParcelable(parcel, readInt, locationservice.ClientInfo.CREATOR);
                                break;
                            case '\b':
                                list = ParcelReader.createTypedList(parcel, readInt, common.FeatureVersion.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationservice.ClientInfo(first, second, str, str1, str2, third, list, client);
            }
            case 14: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    Status status = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        if ((char) readInt != '\u0001') {
                            ParcelReader.skipUnknownField(readInt, parcel);
                        } else {
                            status = (Status) ParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationservice.StatusResult(status);
            }
            case 15: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    Status status = null;
                    locationsettings.SettingsStates states = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                ParcelReader.skipUnknownField(readInt, parcel);
                            } else {
                                states = (locationsettings.SettingsStates) ParcelReader.createParcelable(parcel, readInt, locationsettings.SettingsStates.CREATOR);
                            }
                        } else {
                            status = (Status) ParcelReader.createParcelable(parcel, readInt, Status.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationsettings.SettingsResult(status, states);
            }
            case 16: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    boolean flag = false;
                    boolean flag1 = false;
                    boolean flag2 = false;
                    boolean flag3 = false;
                    boolean flag4 = false;
                    boolean flag5 = false;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0002':
                                flag1 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0003':
                                flag2 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0004':
                                flag3 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0005':
                                flag4 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0006':
                                flag5 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationsettings.SettingsStates(flag, flag1, flag2, flag3, flag4, flag5);
            }
            case 17: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long longValue = -1;
                    long longValue1 = -1;
                    int first = 1;
                    int second = 1;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        longValue1 = ParcelReader.readLong(readInt, parcel);
                                    }
                                } else {
                                    longValue = ParcelReader.readLong(readInt, parcel);
                                }
                            } else {
                                second = ParcelReader.readInt(readInt, parcel);
                            }
                        } else {
                            first = ParcelReader.readInt(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationsettings.AvailabilityEntry(first, second, longValue, longValue1);
            }
            case 18: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long longValue = Long.MAX_VALUE;
                    int first = 0;
                    boolean flag = false;
                    String str = null;
                    locationservice.ClientInfo client = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    if (id != '\u0004') {
                                        if (id != '\u0005') {
                                            ParcelReader.skipUnknownField(readInt, parcel);
                                        } else {
                                            client = (locationservice.ClientInfo) ParcelReader.createParcelable(parcel, readInt, locationservice.ClientInfo.CREATOR);
                                        }
                                    } else {
                                        str = ParcelReader.createString(readInt, parcel);
                                    }
                                } else {
                                    flag = ParcelReader.readBoolean(readInt, parcel);
                                }
                            } else {
                                first = ParcelReader.readInt(readInt, parcel);
                            }
                        } else {
                            longValue = ParcelReader.readLong(readInt, parcel);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationsettings.LastLocationQuery(longValue, first, flag, str, client);
            }
            case 19: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    int first = 1000;
                    long longValue = 0;
                    int second = 1;
                    int third = 1;
                    locationsettings.AvailabilityEntry[] entries = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                second = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                third = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0003':
                                longValue = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u0004':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0005':
                                entries = (locationsettings.AvailabilityEntry[]) ParcelReader.createTypedArray(parcel, readInt, locationsettings.AvailabilityEntry.CREATOR);
                                break;
                            case '\u0006':
                                // field 6 is read but not used
                                ParcelReader.readBoolean(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LocationAvailability(first, second, third, longValue, entries);
            }
            case 20: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    WorkSource source = new WorkSource();
                    float f = 0;
                    long longValue = 0;
                    long longValue1 = Long.MAX_VALUE;
                    long longValue2 = Long.MAX_VALUE;
                    long longValue3 = -1;
                    int first = 102;
                    long longValue4 = 3600000;
                    int second = Integer.MAX_VALUE;
                    boolean flag = false;
                    int third = 0;
                    int fourth = 0;
                    boolean flag1 = false;
                    String str = null;
                    locationservice.ClientInfo client = null;
                    long longValue5 = 600000;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0001':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0002':
                                longValue4 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u0003':
                                longValue5 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u0005':
                                longValue1 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u0006':
                                second = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0007':
                                f = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\b':
                                longValue = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\t':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\n':
                                longValue2 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u000b':
                                longValue3 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\f':
                                third = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\r':
                                fourth = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u000e':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u000f':
                                flag1 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0010':
                                source = (WorkSource) ParcelReader.createParcelable(parcel, readInt, WorkSource.CREATOR);
                                break;
                            case '\u0011':
                                client = (locationservice.ClientInfo) ParcelReader.createParcelable(parcel, readInt, locationservice.ClientInfo.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LocationRequest(first, longValue4, longValue5, longValue, longValue1, longValue2, second, f, flag, longValue3, third, fourth, str, flag1, source, client);
            }
            case 21: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    List list = LocationResult.b;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        if ((char) readInt != '\u0001') {
                            ParcelReader.skipUnknownField(readInt, parcel);
                        } else {
                            list = ParcelReader.createTypedList(parcel, readInt, Location.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LocationResult(list);
            }
            case 22: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    boolean flag = false;
                    ArrayList list = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0001') {
                            if (id != '\u0002') {
                                if (id != '\u0003') {
                                    ParcelReader.skipUnknownField(readInt, parcel);
                                } else {
                                    flag = ParcelReader.readBoolean(readInt, parcel);
                                }
                            } else {
                                value = ParcelReader.readBoolean(readInt, parcel) ? 1 : 0;
                            }
                        } else {
                            list = ParcelReader.createTypedList(parcel, readInt, LocationRequest.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new locationsettings.SettingsRequest(list, value != 0, flag);
            }
            case 23: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    float f = 0;
                    float f1 = 0;
                    LatLng lng = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                if (id != '\u0004') {
                                    if (id != '\u0005') {
                                        ParcelReader.skipUnknownField(readInt, parcel);
                                    } else {
                                        f1 = ParcelReader.readFloat(readInt, parcel);
                                    }
                                } else {
                                    f = ParcelReader.readFloat(readInt, parcel);
                                }
                            } else {
                                zoom = ParcelReader.readFloat(readInt, parcel);
                            }
                        } else {
                            lng = (LatLng) ParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new CameraPosition(lng, zoom, f, f1);
            }
            case 24: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    LatLng lng = null;
                    LatLng lng1 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                ParcelReader.skipUnknownField(readInt, parcel);
                            } else {
                                lng1 = (LatLng) ParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                            }
                        } else {
                            lng = (LatLng) ParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LatLngBounds(lng, lng1);
            }
            case 25: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                double lat = 0;
                    double lng = 0;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        char id = (char) readInt;
                        if (id != '\u0002') {
                            if (id != '\u0003') {
                                ParcelReader.skipUnknownField(readInt, parcel);
                            } else {
                                ParcelReader.checkFieldSize(parcel, readInt, 8);
                                lng = parcel.readDouble();
                            }
                        } else {
                            ParcelReader.checkFieldSize(parcel, readInt, 8);
                            lat = parcel.readDouble();
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new LatLng(lat, lng);
            }
            case 26: {
                    int end = ParcelReader.validateObjectHeader(parcel);
            float opacity = 0.0F;
            float infoWindowAnchorU = 0.0F;
            float infoWindowAnchorV = 0.0F;
            float anchorU = 0.0F;
            float anchorV = 0.0F;
            float rotation = 0.5F;
            float flat = 1.0F;
                    boolean flag = false;
                    boolean flag1 = false;
                    boolean flag2 = false;
                    LatLng lng = null;
                    String str = null;
                    String str1 = null;
                    IBinder binder = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0002':
                                lng = (LatLng) ParcelReader.createParcelable(parcel, readInt, LatLng.CREATOR);
                                break;
                            case '\u0003':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0004':
                                str1 = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0005':
                                binder = ParcelReader.readIBinder(readInt, parcel);
                                break;
                            case '\u0006':
                                opacity = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\u0007':
                                infoWindowAnchorU = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\b':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\t':
                                flag1 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\n':
                                flag2 = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u000b':
                                infoWindowAnchorV = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\f':
                                rotation = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\r':
                                anchorU = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\u000e':
                                flat = ParcelReader.readFloat(readInt, parcel);
                                break;
                            case '\u000f':
                                anchorV = ParcelReader.readFloat(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new maps.MarkerSettings(lng, str, str1, binder, opacity, infoWindowAnchorU, flag, flag1, flag2, infoWindowAnchorV, rotation, anchorU, flat, anchorV);
            }
            case 27: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    byte b = -1;
                    byte b1 = -1;
                    byte b2 = -1;
                    byte b3 = -1;
                    byte b4 = -1;
                    byte b5 = -1;
                    byte b6 = -1;
                    byte b7 = -1;
                    byte b8 = -1;
                    byte b9 = -1;
                    byte b10 = -1;
                    byte b11 = -1;
                    int first = 0;
                    CameraPosition position = null;
                    Float f = null;
                    Float f1 = null;
                    LatLngBounds bounds = null;
                    Integer integer = null;
                    String str = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0002':
                                b = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u0003':
                                b1 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u0004':
                                first = ParcelReader.readInt(readInt, parcel);
                                break;
                            case '\u0005':
                                position = (CameraPosition) ParcelReader.createParcelable(parcel, readInt, CameraPosition.CREATOR);
                                break;
                            case '\u0006':
                                b2 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u0007':
                                b3 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\b':
                                b4 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\t':
                                b5 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\n':
                                b6 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u000b':
                                b7 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\f':
                                b8 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u000e':
                                b9 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u000f':
                                b10 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u0010':
                                f = ParcelReader.readFloatObject(readInt, parcel);
                                break;
                            case '\u0011':
                                f1 = ParcelReader.readFloatObject(readInt, parcel);
                                break;
                            case '\u0012':
                                bounds = (LatLngBounds) ParcelReader.createParcelable(parcel, readInt, LatLngBounds.CREATOR);
                                break;
                            case '\u0013':
                                b11 = ParcelReader.readByte(readInt, parcel);
                                break;
                            case '\u0014':
                                int size = ParcelReader.readSize(readInt, parcel);
                                if (size != 0) {
                                    ParcelReader.checkSize(parcel, size, 4);
                                    integer = parcel.readInt();
                                    break;
                                } else {
                                    integer = null;
                                    break;
                                }
                            case '\u0015':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new GoogleMapOptions(b, b1, first, position, b2, b3, b4, b5, b6, b7, b8, b9, b10, f, f1, bounds, b11, integer, str);
            }
            case 28: {
                    int end = ParcelReader.validateObjectHeader(parcel);
                    long longValue = 0;
                    long longValue1 = 0;
                    long longValue2 = 0;
                    boolean flag = false;
                    String str = null;
                    String str1 = null;
                    RecordValue recordValue = null;
                    String str2 = null;
                    records.RecordEvent event = null;
                    records.RecordEvent event1 = null;
                    records.RecordEvent event2 = null;
                    while (parcel.dataPosition() < end) {
                        int readInt = parcel.readInt();
                        switch ((char) readInt) {
                            case '\u0002':
                                str = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0003':
                                str1 = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\u0004':
                                recordValue = (RecordValue) ParcelReader.createParcelable(parcel, readInt, RecordValue.CREATOR);
                                break;
                            case '\u0005':
                                longValue = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\u0006':
                                flag = ParcelReader.readBoolean(readInt, parcel);
                                break;
                            case '\u0007':
                                str2 = ParcelReader.createString(readInt, parcel);
                                break;
                            case '\b':
                                event = (records.RecordEvent) ParcelReader.createParcelable(parcel, readInt, records.RecordEvent.CREATOR);
                                break;
                            case '\t':
                                longValue1 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\n':
                                event1 = (records.RecordEvent) ParcelReader.createParcelable(parcel, readInt, records.RecordEvent.CREATOR);
                                break;
                            case '\u000b':
                                longValue2 = ParcelReader.readLong(readInt, parcel);
                                break;
                            case '\f':
                                event2 = (records.RecordEvent) ParcelReader.createParcelable(parcel, readInt, records.RecordEvent.CREATOR);
                                break;
                            default:
                                ParcelReader.skipUnknownField(readInt, parcel);
                                break;
                        }
                    }
                    ParcelReader.ensureAtEnd(end, parcel);
                    return new records.RecordEntry(str, str1, recordValue, longValue, flag, str2, event, longValue1, event1, longValue2, event2);
            }
            default: {
                int end = ParcelReader.validateObjectHeader(parcel);
                Bundle bundle = null;
                while (parcel.dataPosition() < end) {
                    int readInt = parcel.readInt();
                    if ((char) readInt != '\u0002') {
                        ParcelReader.skipUnknownField(readInt, parcel);
                    } else {
                        bundle = ParcelReader.createBundle(readInt, parcel);
                    }
                }
                ParcelReader.ensureAtEnd(end, parcel);
                return new records.BundleRecord(bundle);
            }
        }
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0:
                return new BinderResponse[size];
            case 1:
                return new FlagsConfig[size];
            case 2:
                return new ServiceExtras[size];
            case 3:
                return new LanguagePositionListener[size];
            case 4:
                return new ServiceRequest[size];
            case 5:
                return new common.ConnectionStatus[size];
            case 6:
                return new common.FeatureVersion[size];
            case 7:
                return new common.BinderQuery[size];
            case 8:
                return new common.VersionStatus[size];
            case 9:
                return new common.BinderRequest[size];
            case 10:
                return new locationservice.ListenerRegistration[size];
            case 11:
                return new locationservice.InternalLocationRequest[size];
            case 12:
                return new locationservice.LocationUpdate[size];
            case 13:
                return new locationservice.ClientInfo[size];
            case 14:
                return new locationservice.StatusResult[size];
            case 15:
                return new locationsettings.SettingsResult[size];
            case 16:
                return new locationsettings.SettingsStates[size];
            case 17:
                return new locationsettings.AvailabilityEntry[size];
            case 18:
                return new locationsettings.LastLocationQuery[size];
            case 19:
                return new LocationAvailability[size];
            case 20:
                return new LocationRequest[size];
            case 21:
                return new LocationResult[size];
            case 22:
                return new locationsettings.SettingsRequest[size];
            case 23:
                return new CameraPosition[size];
            case 24:
                return new LatLngBounds[size];
            case 25:
                return new LatLng[size];
            case 26:
                return new maps.MarkerSettings[size];
            case 27:
                return new GoogleMapOptions[size];
            case 28:
                return new records.RecordEntry[size];
            default:
                return new records.BundleRecord[size];
        }
    }
}
