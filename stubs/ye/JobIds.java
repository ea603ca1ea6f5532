// Stand-in for the Kochava tracker's job and prerequisite ids (library internal named by the tree).
package ye;

import java.util.Arrays;
import java.util.List;

public final class JobIds {
    public static final String TOKENS_PREREQUISITE = "DependencyTokens";
    public static final String UPDATE_PUSH_PREREQUISITE = "DependencyUpdatePush";
    public static final List<String> ALL = Arrays.asList(TOKENS_PREREQUISITE, UPDATE_PUSH_PREREQUISITE);

    private JobIds() {
    }
}
