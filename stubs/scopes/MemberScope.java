// Stands in for kotlin-reflect's MemberScope (internal): the classifiers declared in a class by name.
package scopes;

import java.util.HashMap;
import java.util.Map;

import descriptors.ClassifierDescriptor;
import lookup.LookupLocation;
import naming.Name;

public class MemberScope {
    public final Map<Name, ClassifierDescriptor> classifiers = new HashMap<>();

    public ClassifierDescriptor getClassifier(Name name, LookupLocation location) {
        return classifiers.get(name);
    }
}
