package androidx.databinding.adapters;

/** Stand-in for androidx.databinding's TextViewBindingAdapter: the one setter the bindings call. */
public class TextViewBindingAdapter {

    public static void setText(android.widget.TextView view, CharSequence value) {
        view.setText(value);
    }
}
