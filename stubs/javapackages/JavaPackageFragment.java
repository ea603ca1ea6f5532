// Stands in for kotlin-reflect's LazyJavaPackageFragment (internal): a package's scope, holding its Java scope.
package javapackages;

public class JavaPackageFragment {
    public final PackageScope packageScope;

    public JavaPackageFragment(JavaPackageScope javaScope) {
        packageScope = new PackageScope(javaScope);
    }

    public static final class PackageScope {
        public final JavaPackageScope javaScope;

        public PackageScope(JavaPackageScope javaScope) {
            this.javaScope = javaScope;
        }
    }
}
