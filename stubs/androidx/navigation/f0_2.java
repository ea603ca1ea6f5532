// Stands in for navigation's internal saved back stack (obfuscated, no public name): the ids of its entries (b).
package androidx.navigation;

import java.util.ArrayList;
import java.util.List;

public class f0_2 {
    public final List<Object> b = new ArrayList<>();
}
