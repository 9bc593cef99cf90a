package androidx.databinding;

/** Stand-in for the data-binding runtime's component type: the bindings take no binding adapters from it. */
public interface DataBindingComponent {
}
