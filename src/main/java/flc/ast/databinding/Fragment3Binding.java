/*
 * Declares the typed views and a bindable click listener for the album fragment. The constructor
 * takes six views but keeps three: the image from ivNewAlbum as newAlbumButton, the event
 * container and the album list; ivAlbumButton and both Space views are passed in and dropped.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class Fragment3Binding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView newAlbumButton;

  @NonNull
  public final StkEvent1Container eventContainer;

  @NonNull
  public final StkRecycleView albumRecyclerView;

  /**
   * The implementation's setVariable assigns this field when given variable id 2.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public Fragment3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAlbumButton, StkEvent1Container event1Container,
      AppCompatImageView ivNewAlbum, StkRecycleView rvAlbum, Space space, Space space2) {
    // The base constructor has to run before the final fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.newAlbumButton = ivNewAlbum;
    this.eventContainer = event1Container;
    this.albumRecyclerView = rvAlbum;
  }
}
