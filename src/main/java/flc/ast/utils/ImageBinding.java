/*
 * Binding adapter that hands the value of a layout's LoadImg attribute to Glide, which loads it
 * into the ImageView with the request tied to that view.
 */
package flc.ast.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

public class ImageBinding {

    @BindingAdapter({"LoadImg"})
    public static void loadImage(ImageView imageView, Object res) {
        Glide.with(imageView).load(res).into(imageView);
    }
}
