package androidx.databinding.adapters;

/** Stand-in for androidx.databinding's ViewBindingAdapter: the one setter the bindings call. */
public class ViewBindingAdapter {

    public static void setBackground(android.view.View view, android.graphics.drawable.Drawable value) {
        view.setBackground(value);
    }
}
