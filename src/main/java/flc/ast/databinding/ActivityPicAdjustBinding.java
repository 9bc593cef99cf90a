/*
 * Declares the views of an image adjustment screen. These are two zoomable ImageViewTouch views
 * (ivEnhanceImage and ivOriginal), an ivShowOriginal image view, and three seek bars (sbLight,
 * sbContrast, sbSaturation) with matching icons and labels. A title view and an event container
 * complete the set. A subclass passes fifteen views in parameter order, and the constructor
 * assigns the seek bars, icons, labels, both zoomable views, the title and the container to final
 * fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityPicAdjustBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView ivBrightness;

  @NonNull
  public final AppCompatImageView ivContrast;

  /**
   * ivEnhanceImage and ivOriginal share the ImageViewTouch type and sit at slots 3 and 4 of the
   * subclass's table.
   */
  @NonNull
  public final ImageViewTouch ivEnhanceImage;

  @NonNull
  public final ImageViewTouch ivOriginal;

  @NonNull
  public final AppCompatImageView ivSaturation;

  @NonNull
  public final AppCompatImageView ivShowOriginal;

  @NonNull
  public final SeekBar sbContrast;

  /**
   * sbLight pairs with ivBrightness and tvBrightness, while the contrast and saturation bars pair
   * with views that share their suffix.
   */
  @NonNull
  public final SeekBar sbLight;

  @NonNull
  public final SeekBar sbSaturation;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvBrightness;

  @NonNull
  public final TextView tvContrast;

  @NonNull
  public final TextView tvSaturation;

  /**
   * Parameters are in alphabetical order by name, not in the slot order of sViewsWithIds, so the
   * subclass casts slots out of sequence. For example, ivBrightness comes second but reads slot
   * 11.
   */
  public ActivityPicAdjustBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, AppCompatImageView ivBrightness,
      AppCompatImageView ivContrast, ImageViewTouch ivEnhanceImage, ImageViewTouch ivOriginal,
      AppCompatImageView ivSaturation, AppCompatImageView ivShowOriginal,
      LinearLayout llAdjust, SeekBar sbContrast, SeekBar sbLight, SeekBar sbSaturation,
      MyTitleView titleView, TextView tvBrightness, TextView tvContrast, TextView tvSaturation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivBrightness = ivBrightness;
    this.ivContrast = ivContrast;
    this.ivEnhanceImage = ivEnhanceImage;
    this.ivOriginal = ivOriginal;
    this.ivSaturation = ivSaturation;
    this.ivShowOriginal = ivShowOriginal;
    this.sbContrast = sbContrast;
    this.sbLight = sbLight;
    this.sbSaturation = sbSaturation;
    this.titleView = titleView;
    this.tvBrightness = tvBrightness;
    this.tvContrast = tvContrast;
    this.tvSaturation = tvSaturation;
  }
}
