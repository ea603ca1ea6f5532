// Stands in for navigation's internal back-stack state of a NavController (obfuscated, no public name): the
// pending entries (d), the saved back stacks by id (h) and the saved-state ids (k).
package androidx.navigation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class i0_2 {
    public final List<Object> d = new ArrayList<>();
    public final MutableStateFlow<Map<Object, f0_2>> h = StateFlowKt.MutableStateFlow(new LinkedHashMap<>());
    public final MutableStateFlow<List<Object>> k = StateFlowKt.MutableStateFlow(new ArrayList<>());
}
