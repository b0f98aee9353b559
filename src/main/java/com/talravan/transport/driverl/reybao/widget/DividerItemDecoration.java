/*
 * Spaces RecyclerView items by column position so that every gap between columns and rows equals
 * the divider size, and can optionally paint those gaps in one colour with margins. getItemOffsets
 * works out each item's insets from its adapter position, the span count and whether outer edges
 * are included. When painting is switched on, onDraw fills the four strips around each child. It
 * uses the decorated bounds when this is the only decoration, and otherwise recomputes its own
 * offsets into the shared mBounds rect. Painting stays off until setDrawDivider(true), and
 * setDividerColor sets the colour.
 */
package com.talravan.transport.driverl.reybao.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 可设置边距的RecycleView分割线
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused for each child in both draw loops. Its contents are valid only within one iteration.
     */
    private final Rect mBounds = new Rect();

    /**
     * Vertical gap between rows.
     */
    private int dividerHeight;

    /**
     * Total horizontal gap between adjacent columns, split across the two neighbours.
     */
    private int dividerWidth;

    /**
     * When true, the outer left, right and top edges also get spacing.
     */
    private boolean withEdge;

    /**
     * Off by default, so only spacing is applied and nothing is painted.
     */
    private boolean drawDivider = false;

    /**
     * The margins shorten the painted strips only. They never change the offsets.
     */
    private int marginTop = 0;
    private int marginBottom = 0;
    private int marginLeft = 0;
    private int marginRight = 0;

    /**
     * Paint's default colour is black until setDividerColor changes it.
     */
    private final Paint mPaint = new Paint();

    public DividerItemDecoration(int dividerHeight, int dividerWidth, boolean withEdge) {
        this.dividerHeight = dividerHeight;
        this.dividerWidth = dividerWidth;
        this.withEdge = withEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count;
        int spanCount;
        int remainder;
        int maxRow;
        int column;
        int left;
        int right;
        int top = 0;
        int bottom;
        boolean lastRow;
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null) {
            count = adapter.getItemCount();
        } else {
            count = 0;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager manager = (GridLayoutManager) layoutManager;
            spanCount = manager.getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL) {
            // A horizontal linear list is treated as one row holding every item.
            spanCount = count;
        } else {
            spanCount = 1;
        }
        int spanIndex = (position + 1) % spanCount;
        remainder = count % spanCount;
        // Rounds up to whole rows. For example, 7 items in 3 spans give remainder 1 and maxRow 3,
        // so positions 6 and up are in the last row.
        maxRow = count / spanCount;
        if (remainder > 0) {
            maxRow += 1;
        }
        lastRow = position >= (maxRow - 1) * spanCount;
        column = position % spanCount;
        if (withEdge) {
            // Each column's share is arranged so that the right inset of one column plus the left
            // inset of the next equals dividerWidth. For example, with spanCount 3 and
            // dividerWidth 30, the (left, right) insets are (30, 10), (20, 20) and (10, 30). Each
            // gap is 30, and every item loses 40 in total, so the widths stay equal.
            left = dividerWidth - column * dividerWidth / spanCount;
            right = (column + 1) * dividerWidth / spanCount;
            if (position < spanCount) {
                // Only the first row gets top spacing. Every row gets bottom spacing, so adjacent
                // rows are one dividerHeight apart.
                top = dividerHeight;
            }
            bottom = dividerHeight;
        } else {
            // Without edges, the same example gives (0, 20), (10, 10) and (20, 0). Each gap
            // between columns is still 30, and each item loses 20.
            left = column * dividerWidth / spanCount;
            right = dividerWidth - (column + 1) * dividerWidth / spanCount;
            bottom = 0;
            // No top inset is ever set here, and the last row has no bottom inset, so space
            // appears only between rows.
            if (!lastRow) {
                bottom = dividerHeight;
            }
        }

        outRect.set(left, top, right, bottom);
    }

    // Getters beside the setters let Kotlin callers set these as properties.
    public int getDividerColor() { return mPaint.getColor(); }

    public boolean getDrawDivider() { return drawDivider; }

    /**
     * Returns marginLeft alone, which matches setMarginH only while left and right have not been
     * set separately.
     */
    public int getMarginH() { return marginLeft; }

    public void setDividerColor(int color) {
        mPaint.setColor(color);
    }

    /**
     * Sets the top and bottom margins together. These insets shorten the left and right strips.
     */
    public void setMarginV(int margin) {
        this.marginTop = margin;
        this.marginBottom = margin;
    }

    /**
     * Sets the left and right margins together. These insets shorten the top and bottom strips.
     */
    public void setMarginH(int margin) {
        this.marginLeft = margin;
        this.marginRight = margin;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public void setMarginRight(int marginRight) {
        this.marginRight = marginRight;
    }

    public void setDrawDivider(boolean drawDivider) {
        this.drawDivider = drawDivider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (!drawDivider) {
            return;
        }
        // With a single decoration, the decorated bounds are exactly this decoration's insets.
        // Otherwise they would include other decorations' insets, so the own offsets are
        // recomputed instead.
        if (parent.getItemDecorationCount() == 1) {
            defaultDraw(c, parent, state);
            return;
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // 绘制分割线与布局的左右间距
            getItemOffsets(mBounds, child, parent, state);
            // 前一个视图的是右边，右边的是左边
            final int lineLeftLeft = child.getLeft() - mBounds.left;
            // The left strip runs from the child's left edge minus its left inset up to that edge.
            // Its height is reduced by marginTop and marginBottom.
            final int lineLeftRight = child.getLeft();
            final int lineLeftTop = child.getTop() + marginTop;
            final int lineLeftBottom = child.getBottom() - marginBottom;
            c.drawRect(lineLeftLeft, lineLeftTop, lineLeftRight, lineLeftBottom, mPaint);
            // The right strip covers the right inset just past the child's right edge.
            final int lineRightLeft = child.getRight();
            final int lineRightRight = child.getRight() + mBounds.right;
            final int lineRightTop = child.getTop() + marginTop;
            final int lineRightBottom = child.getBottom() - marginBottom;
            c.drawRect(lineRightLeft, lineRightTop, lineRightRight, lineRightBottom, mPaint);
            // 绘制分割线与上下布局的间距
            final int lineTopLeft = child.getLeft() + marginLeft;
            final int lineTopRight = child.getRight() - marginRight;
            final int lineTopTop = child.getTop() - mBounds.top;
            final int lineTopBottom = child.getTop();
            c.drawRect(lineTopLeft, lineTopTop, lineTopRight, lineTopBottom, mPaint);
            final int lineBottomLeft = child.getLeft() + marginLeft;
            final int lineBottomRight = child.getRight() - marginRight;
            final int lineBottomTop = child.getBottom();
            final int lineBottomBottom = child.getBottom() + mBounds.bottom;
            c.drawRect(lineBottomLeft, lineBottomTop, lineBottomRight, lineBottomBottom, mPaint);
        }
    }

    /**
     * 只有这一个装饰时，按子视图的装饰边界绘制
     */
    private void defaultDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // 绘制分割线与布局的左右间距
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            final int lineLeftLeft = mBounds.left;
            final int lineLeftRight = child.getLeft();
            final int lineLeftTop = child.getTop() + marginTop;
            final int lineLeftBottom = child.getBottom() - marginBottom;
            c.drawRect(lineLeftLeft, lineLeftTop, lineLeftRight, lineLeftBottom, mPaint);
            final int lineRightLeft = child.getRight();
            final int lineRightRight = mBounds.right;
            final int lineRightTop = child.getTop() + marginTop;
            final int lineRightBottom = child.getBottom() - marginBottom;
            c.drawRect(lineRightLeft, lineRightTop, lineRightRight, lineRightBottom, mPaint);
            // 绘制分割线与上下布局的间距
            final int lineTopLeft = child.getLeft() + marginLeft;
            final int lineTopRight = child.getRight() - marginRight;
            final int lineTopTop = mBounds.top;
            final int lineTopBottom = child.getTop();
            c.drawRect(lineTopLeft, lineTopTop, lineTopRight, lineTopBottom, mPaint);
            final int lineBottomLeft = child.getLeft() + marginLeft;
            final int lineBottomRight = child.getRight() - marginRight;
            final int lineBottomTop = child.getBottom();
            final int lineBottomBottom = mBounds.bottom;
            c.drawRect(lineBottomLeft, lineBottomTop, lineBottomRight, lineBottomBottom, mPaint);
        }
    }
}
