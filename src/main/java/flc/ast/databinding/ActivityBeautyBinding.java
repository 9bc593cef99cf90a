/*
 * Declares the view handles for a screen with a zoomable image, two seek bars for whitening and
 * skin grinding, a title view and an event container, plus a bindable click listener. A subclass
 * supplies the views in the order the constructor lists them, and the constructor keeps five of
 * them as final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityBeautyBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageViewTouch imageViewTouch;

  @NonNull
  public final SeekBar sbSkinGrinding;

  @NonNull
  public final SeekBar sbWhitening;

  @NonNull
  public final MyTitleView titleView;

  /**
   * Stays null until a listener arrives through setVariable in ActivityBeautyBindingImpl.
   */
  @Bindable
  public View.OnClickListener onClickListener;

  public ActivityBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageViewTouch imageViewTouch, LinearLayout linearLayout,
      LinearLayout linearLayout2, SeekBar sbSkinGrinding, SeekBar sbWhitening,
      MyTitleView titleView, TextView tvSkinGrinding, TextView tvWhitening) {
    // ViewDataBinding must record the binding component, root and observed-field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.imageViewTouch = imageViewTouch;
    this.sbSkinGrinding = sbSkinGrinding;
    this.sbWhitening = sbWhitening;
    this.titleView = titleView;
  }
}
