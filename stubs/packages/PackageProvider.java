// Stands in for kotlin-reflect's PackageFragmentProvider (internal): the fragments of a package.
package packages;

import java.util.List;

import naming.QualifiedName;

public interface PackageProvider {
    List getPackages(QualifiedName fqName);
}
