// Stand-in for stark's image-edit StickerAdapter: the stickers of one asset folder as a row of thumbnails; a tap hands back the asset path.
package com.stark.imgedit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the full asset path (e.g. "stickers/type1/x.png") of a tapped sticker. */
    public b a;
    private final Context context;
    private final List<String> paths = new ArrayList<>();

    public interface b {
        void a(String name);
    }

    public StickerAdapter(Context context) {
        this.context = context;
    }

    /** Shows the images of the asset folder. */
    public void b(String folder) {
        paths.clear();
        try {
            for (String name : context.getAssets().list(folder)) {
                paths.add(folder + "/" + name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(context);
        view.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        view.setPadding(size / 8, size / 8, size / 8, size / 8);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        String path = paths.get(position);
        ImageView view = (ImageView) holder.itemView;
        try (InputStream in = context.getAssets().open(path)) {
            view.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            view.setImageBitmap(null);
        }
        view.setOnClickListener(v -> {
            if (a != null) a.a(path);
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
