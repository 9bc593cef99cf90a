/*
 * Exposes the home screen's three tab labels as final fields, so screens reach them without
 * looking up views. A concrete subclass finds the views in the inflated layout and passes them to
 * the constructor, which stores them after the base setup.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract holder of the home screen's three tabs.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvTabPicture;

    @NonNull
    public final TextView tvTabVideo;

    @NonNull
    public final TextView tvTabAlbum;

    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTabPicture, TextView tvTabVideo, TextView tvTabAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTabPicture = tvTabPicture;
        this.tvTabVideo = tvTabVideo;
        this.tvTabAlbum = tvTabAlbum;
    }
}
