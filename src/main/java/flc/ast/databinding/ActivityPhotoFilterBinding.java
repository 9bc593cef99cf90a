/*
 * Holds the photo filter screen's views as final fields: the event container, the image being
 * filtered, the filter list and the title bar, plus a bindable click listener. A concrete subclass
 * supplies the views to the constructor and implements the abstract setOnClickListener.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Views of the photo filter screen; the list with id rvList is kept as rvFilter.
 */
public abstract class ActivityPhotoFilterBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final StkRecycleView rvFilter;

  @NonNull
  public final MyTitleView titleView;

  @Bindable
  public View.OnClickListener onClickListener;

  public ActivityPhotoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, ImageView ivImage, StkRecycleView rvList,
      MyTitleView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivImage = ivImage;
    this.rvFilter = rvList;
    this.titleView = title;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);
}
