/*
 * Keeps the sticker screen's views as final fields: the event container, the zoomable picture, the
 * sticker overlay, the sticker list, the title and six tab labels. A subclass hands the views to
 * the constructor, which stores them and reorders the tab labels.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.imgedit.view.StickerView;
import com.stark.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Views of the sticker screen. The tab TextViews arrive in id order (festival, header, lovely,
 * meng, number, text) and are kept as tvTab1..6 in tab order, which is the sticker folder order.
 */
public abstract class ActivityPictureStickersBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final ImageViewTouch imageView;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final StickerView stickerView;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  @NonNull
  public final TextView tvTab4;

  @NonNull
  public final TextView tvTab5;

  @NonNull
  public final TextView tvTab6;

  public ActivityPictureStickersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageViewTouch imageViewTouch, StkRelativeLayout rlPhoto,
      RecyclerView rvSticker, StickerView stickerView, MyTitleView title, TextView tvFestival,
      TextView tvHeader, TextView tvLovely, TextView tvMeng, TextView tvNumber, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventContainer = event1Container;
    this.imageView = imageViewTouch;
    this.stickerList = rvSticker;
    this.stickerView = stickerView;
    this.titleView = title;
    // Each tab is assigned by name, not by position: tvFestival, the first tab parameter, lands in
    // tvTab3, and tvHeader, the second, lands in tvTab1. Swapping two of these lines swaps which
    // label a tab index reaches.
    this.tvTab1 = tvHeader;
    this.tvTab2 = tvMeng;
    this.tvTab3 = tvFestival;
    this.tvTab4 = tvLovely;
    this.tvTab5 = tvText;
    this.tvTab6 = tvNumber;
  }
}
