/*
 * Adds grid spacing to a RecyclerView: the constructors convert dp spacings to pixels, and
 * getItemOffsets splits the horizontal spacing across each row's columns and puts the vertical
 * spacing under every item, with an optional override for items the last-row test selects.
 */
package flc.ast.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public int horizontalSpacing; // 水平间距
    public int verticalSpacing; // 垂直间距
    public int spanCount; // 列数
    /**
     * -1 keeps verticalSpacing for those items; any other value is used as pixels, without dp
     * conversion.
     */
    public int lastRowBottomSpacing = -1; // 最后一行底部间距

    // 构造函数
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacing);
        this.verticalSpacing = dpToPx(horizontalSpacing);
    }

    // 构造函数，设置水平和垂直间距
    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
        this.spanCount = spanCount;
        this.horizontalSpacing = dpToPx(horizontalSpacing);
        this.verticalSpacing = dpToPx(verticalSpacing);
    }

    // 将 dp 转换为 px
    public int dpToPx(float dp) {
        // Rounds to the nearest pixel using the system density: 8dp at density 2.75 gives 22 +
        // 0.5, truncated to 22.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount; // 当前项是第几列

        // 计算左右间距
        outRect.left = column * horizontalSpacing / spanCount;
        // With 3 columns and 30px, columns 0, 1 and 2 get left 0, 10, 20 and right 20, 10, 0, so
        // each gap between columns adds up to 30 and the outer edges get none.
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

        // 设置默认的垂直间距
        outRect.bottom = verticalSpacing;

        // 计算最后一行
        int totalItemCount = parent.getAdapter().getItemCount();
        // With 3 columns and 9 items, positions 6 to 8 pass (6 + 4 = 10 > 9) and position 5 does
        // not (5 + 4 = 9).
        if (position + spanCount + 1 > totalItemCount) {
            if (lastRowBottomSpacing != -1) {
                // 修改最后一行的底部间距
                outRect.bottom = lastRowBottomSpacing;
            }
        }
    }

}
