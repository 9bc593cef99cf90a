/*
 * Holds typed references to the views of a screen with an editable text field, a zoomable image, a
 * text sticker overlay and a color list, so callers reach them as fields instead of looking them
 * up by id. A subclass maps the inflated layout and hands each view to the constructor by
 * position. The constructor keeps six of them as final public fields, and the ViewDataBinding
 * superclass owns the root view and the rebind lifecycle.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicTextBinding extends ViewDataBinding {

    @NonNull
    public final StkEditText editText;

    @NonNull
    public final StkEvent1Container eventContainer;

    @NonNull
    public final ImageViewTouch imageView;

    @NonNull
    public final StkRecycleView colorList;

    @NonNull
    public final MyTitleView titleView;

    @NonNull
    public final TextStickerView stickerView;

    /**
     * Arguments are matched by position, so this parameter order must stay in step with the
     * subclass's super call. Each view is kept under the field of the same name, except
     * textStickerView, which is kept as stickerView.
     */
    public ActivityPicTextBinding(Object bindingComponent, View root, int localFieldCount,
                                  StkEditText editText,
                                  StkEvent1Container eventContainer,
                                  ImageViewTouch imageView,
                                  LinearLayout linearLayout,
                                  StkRelativeLayout rlPicTextSave,
                                  StkRecycleView colorList,
                                  StkLinearLayout stkLinearLayout,
                                  MyTitleView titleView,
                                  TextStickerView textStickerView) {
        super(bindingComponent, root, localFieldCount);
        this.editText = editText;
        this.eventContainer = eventContainer;
        this.imageView = imageView;
        this.colorList = colorList;
        this.titleView = titleView;
        this.stickerView = textStickerView;
    }
}
