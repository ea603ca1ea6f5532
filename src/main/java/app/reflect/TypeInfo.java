/*
 * Value object pairing a Kotlin class with a Java reflection Type and an optional KType. Equality
 * and hashing cover all three fields, so equal instances can serve as the same map key.
 */
package app.reflect;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import java.lang.reflect.Type;

public final class TypeInfo {
    public final KClass type;
    public final Type reifiedType;
    public final KType kotlinType;

    public TypeInfo(Type type, KClass kclass, KType kotlinType) {
        // The message label "type" refers to this kclass argument, since it is stored in the field
        // named type.
        Intrinsics.checkNotNullParameter(kclass, "type");
        this.type = kclass;
        this.reifiedType = type;
        this.kotlinType = kotlinType;
    }

    public boolean equals(Object obj) {
        boolean z;
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeInfo)) {
            return false;
        }
        TypeInfo typeInfo = (TypeInfo) obj;
        // Compares type, then reifiedType, then kotlinType; areEqual treats two nulls as equal.
        if (Intrinsics.areEqual(this.type, typeInfo.type)) {
            z = Intrinsics.areEqual(this.reifiedType, typeInfo.reifiedType);
        } else {
            z = false;
        }
        if (z) {
            return Intrinsics.areEqual(this.kotlinType, typeInfo.kotlinType);
        }
        return false;
    }

    public int hashCode() {
        // Combines the hashes with multiplier 31: type hash 1, reifiedType hash 2 and a null
        // kotlinType give (2 + 1*31)*31 + 0 = 1023.
        int iHashCode = (this.reifiedType.hashCode() + (this.type.hashCode() * 31)) * 31;
        return iHashCode + (this.kotlinType == null ? 0 : this.kotlinType.hashCode());
    }

    public String toString() {
        return "TypeInfo(type=" + this.type + ", reifiedType=" + this.reifiedType + ", kotlinType=" + this.kotlinType + ')';
    }
}
