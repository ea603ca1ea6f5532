// Stands in for kotlin-reflect's PredefinedFunctionEnhancementInfo (internal): the qualifiers of a method's
// return type and parameters.
package enhancement;

import java.util.List;

public class PredefinedSignature {
    public final TypeQualifiers returnQualifiers;
    public final List parameterQualifiers;

    public PredefinedSignature(TypeQualifiers returnQualifiers, List parameterQualifiers) {
        this.returnQualifiers = returnQualifiers;
        this.parameterQualifiers = parameterQualifiers;
    }
}
