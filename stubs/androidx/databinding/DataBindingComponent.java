// Stand-in for androidx.databinding (databinding-runtime is not served by the registries reached here).
package androidx.databinding;

public interface DataBindingComponent {
}
