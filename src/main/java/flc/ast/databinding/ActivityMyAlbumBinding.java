/*
 * Declares the views of an album list screen: a recycler view of albums, an add-album icon, a
 * management bar with download and delete text views, a title view and an event container. The
 * constructor stores each of the seven views it receives in a final field, after ViewDataBinding
 * has recorded the root and binding component.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkLinearLayout;

public abstract class ActivityMyAlbumBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container event1Container;

  @NonNull
  public final AppCompatImageView ivAddAlbum;

  @NonNull
  public final StkLinearLayout llAdministration;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDownload;

  /**
   * Argument order must match the order in which ActivityMyAlbumBindingImpl casts and passes the
   * entries of its bindings array.
   */
  public ActivityMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container event1Container, AppCompatImageView ivAddAlbum,
      StkLinearLayout llAdministration, RecyclerView rvAlbum, MyTitleView titleView,
      TextView tvDelete, TextView tvDownload) {
    super(_bindingComponent, _root, _localFieldCount);
    this.event1Container = event1Container;
    this.ivAddAlbum = ivAddAlbum;
    this.llAdministration = llAdministration;
    this.rvAlbum = rvAlbum;
    this.titleView = titleView;
    this.tvDelete = tvDelete;
    this.tvDownload = tvDownload;
  }
}
