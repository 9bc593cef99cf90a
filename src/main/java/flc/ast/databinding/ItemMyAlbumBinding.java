/*
 * Declares the binding base for one item in the user's album list; the constructor receives four
 * views but stores none of them as fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;

public abstract class ItemMyAlbumBinding extends ViewDataBinding {
    public ItemMyAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivChoice
            , RoundImageView ivMyAlbum
            , AppCompatImageView ivShot
            , AppCompatTextView tvTime
    ) {
        // The base constructor only records the binding component, root and a field count of 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

}
