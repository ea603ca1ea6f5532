// Stands in for kotlin-reflect's ClassDescriptor (internal): a class by id and kind, its constructors and the
// classifiers declared in it; equal by id.
package descriptors;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import naming.ClassId;
import scopes.MemberScope;
import types.SimpleType;

public class ClassDescriptor implements ClassifierDescriptor {
    public final ClassId classId;
    public final ClassKind kind;
    public final Collection constructors = new ArrayList<>();
    public final MemberScope memberScope = new MemberScope();

    public ClassDescriptor(ClassId classId, ClassKind kind) {
        this.classId = classId;
        this.kind = kind;
    }

    public Collection getConstructors() {
        return constructors;
    }

    /**
     * In this stub each call builds a new type object, unlike kotlin-reflect, whose class
     * descriptors hand back one cached default type.
     */
    public SimpleType getDefaultType() {
        return new SimpleType(this, Collections.emptyList());
    }

    public MemberScope getUnsubstitutedMemberScope() {
        return memberScope;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassDescriptor && ((ClassDescriptor) other).classId.equals(classId);
    }

    @Override
    public int hashCode() {
        return classId.hashCode();
    }

    @Override
    public String toString() {
        return classId.toString();
    }
}
