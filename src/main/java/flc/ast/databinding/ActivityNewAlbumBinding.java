/*
 * Declares the views of an album creation screen: a name text field, a cover area with a rounded
 * cover image, a title view and a tvNew text view. The constructor takes seven views from a
 * subclass and keeps five of them in final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import flc.ast.view.MyTitleView;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;

public abstract class ActivityNewAlbumBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clCover;

  @NonNull
  public final AppCompatEditText edAlbumName;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final MyTitleView titleView;

  @NonNull
  public final StkTextView tvNew;

  /**
   * Parameter order follows the casts in ActivityNewAlbumBindingImpl, which reads slot 5 first,
   * then slots 3, 2, 4, 6, 1 and 7.
   */
  public ActivityNewAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView9, ConstraintLayout clCover,
      AppCompatEditText edAlbumName, RoundImageView ivCover, TextView textView4,
      MyTitleView titleView, StkTextView tvNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCover = clCover;
    this.edAlbumName = edAlbumName;
    this.ivCover = ivCover;
    this.titleView = titleView;
    this.tvNew = tvNew;
  }
}
