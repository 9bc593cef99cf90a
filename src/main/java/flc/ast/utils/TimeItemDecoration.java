/*
 * Groups RecyclerView items under time headers: getItemOffsets reserves a 40dp gap above each item
 * that the GroupProvider reports as first in its group, and onDraw writes that item's time text
 * into the gap. The drawing step finds group starts by its own string comparison, so the
 * provider's isFirstInGroup must give the same answer, or text lands over items or gaps stay
 * empty. groupProvider must be assigned before layout, because both callbacks use it without a
 * null check.
 */
package flc.ast.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

public class TimeItemDecoration extends RecyclerView.ItemDecoration {

    public GroupProvider groupProvider;
    public Paint.FontMetrics fontMetrics;
    public TextPaint textPaint;
    public int groupHeaderHeight;
    /**
     * Read only in the constructor, so changing it afterwards does not recolour the paint.
     */
    public int textColor = Color.BLACK;

    public TimeItemDecoration() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(SizeUtils.sp2px(18));
        textPaint.setColor(textColor);
        textPaint.getFontMetrics(fontMetrics);
        fontMetrics = new Paint.FontMetrics();
        textPaint.setTextAlign(Paint.Align.LEFT);
        groupHeaderHeight = SizeUtils.dp2px(40);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int adapterPosition = parent.getChildAdapterPosition(view);
        boolean firstInGroup = groupProvider.isFirstInGroup(adapterPosition);
        if (firstInGroup) {
            //Item是分组中的第一个，则需要偏移出顶部栏高度
            outRect.top = groupHeaderHeight;
        } else {
            outRect.top = 0;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            int adapterPosition = parent.getChildAdapterPosition(child);
            boolean firstInGroup = isFirstInGroup(parent, adapterPosition);
            if (firstInGroup) {
                // The baseline sits 14dp above the item's top, inside the reserved 40dp gap;
                // onDraw paints beneath the item views.
                float y = child.getTop() - SizeUtils.dp2px(14);
                c.drawText(groupProvider.getTime(adapterPosition), left, y, textPaint);
            }
        }
    }

    /**
     * Position 0 always starts a group; any other position starts one when the previous item's
     * time text does not contain its own, so for texts "Monday" then "Monday" the second stays in
     * the same group.
     */
    private boolean isFirstInGroup(final RecyclerView parent, int adapterPosition) {
        if (adapterPosition == 0) {
            return true;
        } else {
            String item = groupProvider.getTime(adapterPosition);
            String previousItem = groupProvider.getTime(adapterPosition - 1);
            if (!previousItem.contains(item)) {
                return true;
            }
        }

        return false;
    }


    // 提供分组时间文本及分组判断
    public interface GroupProvider {
        boolean isFirstInGroup(int position);

        String getTime(int adapterPosition);
    }
}
