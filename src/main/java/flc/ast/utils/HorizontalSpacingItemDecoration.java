/*
 * Converts dp gaps into pixels once and applies them as per-item offsets in a horizontal
 * RecyclerView.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a horizontal list, in dp: (gap between items) or (before the first, after the last, gap between items).
 */
public class HorizontalSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing, startSpacing, endSpacing;

    public HorizontalSpacingItemDecoration(int spacing) {
        this(spacing, 0, 0);
    }

    public HorizontalSpacingItemDecoration(int startSpacing, int endSpacing, int spacing) {
        // Uses the system display density and rounds half up: with density 2.75, 8 dp gives 8 *
        // 2.75 + 0.5 = 22.5, cut to 22 px.
        float density = Resources.getSystem().getDisplayMetrics().density;
        this.spacing = (int) (spacing * density + 0.5f);
        this.startSpacing = (int) (startSpacing * density + 0.5f);
        this.endSpacing = (int) (endSpacing * density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Item 0 gets startSpacing on its left and every other item gets spacing. Only the last
        // item gets endSpacing on its right, so a one-item list gets both.
        outRect.left = position == 0 ? startSpacing : spacing;
        if (position == state.getItemCount() - 1) outRect.right = endSpacing;
    }
}
