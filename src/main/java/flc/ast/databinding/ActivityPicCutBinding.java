/*
 * Holds every view of the crop-and-rotate screen as a final field: the crop overlay, the zoomable
 * image, the rotate view and its bar, the ratio list, the title and the tool labels. The
 * constructor receives the views in alphabetical order of parameter name. It stores several of
 * them under different field names, so a subclass must pass the views in that order.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.CropImageView;
import com.stark.imgedit.view.RotateImageView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the crop-and-rotate screen, kept under the names the activity uses.
 */
public abstract class ActivityPicCutBinding extends ViewDataBinding {
  @NonNull
  public final CropImageView cropView;

  @NonNull
  public final StkEvent1Container statView;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final RoundImageView cropHint;

  @NonNull
  public final RoundImageView rotateHint;

  @NonNull
  public final LinearLayout rotateBar;

  @NonNull
  public final RotateImageView rotateView;

  @NonNull
  public final StkRecycleView ratioList;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvCropping;

  @NonNull
  public final TextView tvHorizontal;

  @NonNull
  public final TextView tvLeft90;

  @NonNull
  public final TextView tvRight90;

  @NonNull
  public final TextView tvRotation;

  @NonNull
  public final TextView tvVertical;

  public ActivityPicCutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CropImageView cropImgView, StkEvent1Container event1Container, ImageViewTouch imageViewTouch,
      RoundImageView ivCropping, RoundImageView ivRotation, LinearLayout llRotation,
      RotateImageView myRotateView, StkRecycleView rvPicCutRatioList, MyTitleView title,
      TextView tvCropping, TextView tvHorizontal, TextView tvLeft90, TextView tvRight90,
      TextView tvRotation, TextView tvVertical) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters and fields pair by name, not by position: cropImgView goes to cropView,
    // event1Container to statView, imageViewTouch to imageView, ivCropping to cropHint, ivRotation
    // to rotateHint, llRotation to rotateBar, myRotateView to rotateView, rvPicCutRatioList to
    // ratioList and title to titleView; the TextViews keep their names.
    this.cropView = cropImgView;
    this.statView = event1Container;
    this.imageView = imageViewTouch;
    this.cropHint = ivCropping;
    this.rotateHint = ivRotation;
    this.rotateBar = llRotation;
    this.rotateView = myRotateView;
    this.ratioList = rvPicCutRatioList;
    this.titleView = title;
    this.tvCropping = tvCropping;
    this.tvHorizontal = tvHorizontal;
    this.tvLeft90 = tvLeft90;
    this.tvRight90 = tvRight90;
    this.tvRotation = tvRotation;
    this.tvVertical = tvVertical;
  }
}
