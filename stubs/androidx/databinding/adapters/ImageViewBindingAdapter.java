package androidx.databinding.adapters;

/** Stand-in for androidx.databinding's ImageViewBindingAdapter: the one setter the bindings call. */
public class ImageViewBindingAdapter {

    public static void setImageDrawable(android.widget.ImageView view, android.graphics.drawable.Drawable value) {
        view.setImageDrawable(value);
    }
}
