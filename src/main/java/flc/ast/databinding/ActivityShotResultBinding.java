/*
 * Holds the views of a result screen that shows an image with a title and a save label. Three of
 * the constructor's views are kept as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.StkTextView;

public abstract class ActivityShotResultBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final StkTextView saveText;

    /**
     * Views arrive by position, so this order must match the subclass's super call.
     * ivShotResultImage is stored as imageView and tvShotResultSave as saveText.
     */
    public ActivityShotResultBinding(Object bindingComponent, View root, int localFieldCount,
                                     RelativeLayout container,
                                     AppCompatImageView ivShotResultImage,
                                     MyTitleView titleView,
                                     StkTextView tvShotResultSave) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = ivShotResultImage;
        this.titleView = titleView;
        this.saveText = tvShotResultSave;
    }
}
