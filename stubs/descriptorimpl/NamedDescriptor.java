// Stands in for kotlin-reflect's Named (internal): a declaration with a name.
package descriptorimpl;

import naming.Name;

public interface NamedDescriptor {
    Name getName();
}
