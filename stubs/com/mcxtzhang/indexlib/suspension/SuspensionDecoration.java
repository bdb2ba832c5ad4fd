// Stand-in for SuspensionIndexBar's SuspensionDecoration (com.mcxtzhang.indexlib.suspension,
// V1.0.0 API): a RecyclerView decoration that draws a section title bar above each item whose
// suspension tag differs from the item before it, and keeps the title of the topmost item's
// section pinned at the top of the list. Adapter position minus the header view count is the
// index into the data list; rows outside it get no title.
package com.mcxtzhang.indexlib.suspension;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Draws a title bar above each item whose tag differs from the one before it, and draws the title
 * of the first child's section at the list's top padding; rows are found by adapter position less
 * setHeaderViewCount. In this stub that pinned title always stays in place, unlike the library's
 * decoration, which pushes it up as the next section's title reaches it.
 */
public class SuspensionDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<? extends ISuspensionInterface> mDatas;
    private int mTitleHeight;
    private int colorTitleBg = 0xFFEEEEEE;
    private int colorTitleFont = 0xFF333333;
    private int headerViewCount;
    private final int textPadding;

    public SuspensionDecoration(Context context, List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics()));
    }

    public SuspensionDecoration setmTitleHeight(int titleHeight) {
        mTitleHeight = titleHeight;
        return this;
    }

    public SuspensionDecoration setColorTitleBg(int color) {
        colorTitleBg = color;
        return this;
    }

    public SuspensionDecoration setTitleFontSize(int size) {
        paint.setTextSize(size);
        return this;
    }

    public SuspensionDecoration setColorTitleFont(int color) {
        colorTitleFont = color;
        return this;
    }

    public SuspensionDecoration setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public SuspensionDecoration setmDatas(List<? extends ISuspensionInterface> datas) {
        mDatas = datas;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerViewCount;
        outRect.set(0, startsSection(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child) - headerViewCount;
            if (startsSection(position)) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(canvas, parent, bottom - mTitleHeight, mDatas.get(position).getSuspensionTag());
            }
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        int position = parent.getChildAdapterPosition(parent.getChildAt(0)) - headerViewCount;
        if (inData(position) && mDatas.get(position).isShowSuspension() && mDatas.get(position).getSuspensionTag() != null) {
            drawTitle(canvas, parent, parent.getPaddingTop(), mDatas.get(position).getSuspensionTag());
        }
    }

    private boolean inData(int position) {
        return mDatas != null && position >= 0 && position < mDatas.size();
    }

    private boolean startsSection(int position) {
        if (!inData(position) || !mDatas.get(position).isShowSuspension()) {
            return false;
        }
        String tag = mDatas.get(position).getSuspensionTag();
        return tag != null && (position == 0 || !tag.equals(mDatas.get(position - 1).getSuspensionTag()));
    }

    private void drawTitle(Canvas canvas, RecyclerView parent, int top, String title) {
        paint.setColor(colorTitleBg);
        canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, paint);
        paint.setColor(colorTitleFont);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        canvas.drawText(title, parent.getPaddingLeft() + textPadding,
                top + mTitleHeight / 2f - (metrics.ascent + metrics.descent) / 2, paint);
    }
}
