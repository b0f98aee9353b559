/*
 * Draws a list of strings as a vertical wheel and turns touch drags into a selected index.
 * selected and dragOffset together decide what is drawn: onDraw shows the rows around selected
 * moved by dragOffset. ACTION_MOVE changes dragOffset within the list's ends. ACTION_UP or
 * ACTION_CANCEL rounds the offset to whole rows through setCurrentItem, which clears the offset
 * and tells the listener. setItems replaces the list without calling the listener.
 */
package com.views.lib.wheel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of text items: the middle row is the selected one, two rows show above and below it.
 * Dragging moves the items; on release the nearest item snaps into the middle and is selected.
 */
public class WheelView extends View {
    private static final int VISIBLE_ROWS = 5;

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private List<String> items = new ArrayList<>();
    /**
     * The index into items of the row drawn at rest in the middle.
     */
    private int selected;
    /** how far the items are dragged down from their rest place, in px */
    private float dragOffset;
    private float lastY;
    private String label = "";
    private boolean centerLabel = true;
    private float lineSpacingMultiplier = 1.6f;
    private int textXOffset;
    private OnItemSelectedListener listener;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        super(context);
        paintOuter.setColor(0xFFA8A8A8);
        paintCenter.setColor(0xFF2A2A2A);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintCenter.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(0xFFD5D5D5);
        setTextSize(18);
    }

    /** in sp */
    public void setTextSize(float sp) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        paintOuter.setTextSize(px);
        paintCenter.setTextSize(px);
        // Text size changes the row height and so the measured height, which needs a new layout
        // rather than only a redraw.
        requestLayout();
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        this.lineSpacingMultiplier = lineSpacingMultiplier;
        requestLayout();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setDividerColor(int color) {
        paintDivider.setColor(color);
        invalidate();
    }

    /** centerLabel: shown once beside the middle row; else after every item. */
    public void setLabel(String label, boolean centerLabel) {
        this.label = label == null ? "" : label;
        this.centerLabel = centerLabel;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Replaces the items and shows the given one in the middle, without telling the listener. */
    public void setItems(List<String> items, int selected) {
        this.items = items;
        this.selected = selected;
        dragOffset = 0;
        invalidate();
    }

    /** Selects an item as a drag onto it would. */
    public void setCurrentItem(int index) {
        // The index is clamped to the items; with an empty list it becomes 0.
        selected = Math.max(0, Math.min(items.size() - 1, index));
        dragOffset = 0;
        invalidate();
        if (listener != null) {
            listener.onItemSelected(selected);
        }
    }

    public int getCurrentItem() {
        return selected;
    }

    private float itemHeight() {
        // Example: 18 sp at a density of 2 gives 36 px, and times 1.6 that gives rows of 57.6 px
        // and a view 288 px high.
        return paintCenter.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height ignores the parent's spec and is always five rows.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                (int) (itemHeight() * VISIBLE_ROWS));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = itemHeight();
        float cy = getHeight() / 2f;
        float cx = getWidth() / 2f + textXOffset;
        canvas.drawLine(0, cy - h / 2, getWidth(), cy - h / 2, paintDivider);
        canvas.drawLine(0, cy + h / 2, getWidth(), cy + h / 2, paintDivider);
        // shift counts the whole rows the drag has passed, which keeps index and y in step. With h
        // = 50 and dragOffset = 70, shift is 1, so row 0 draws item selected - 1 at cy + 20; being
        // within h / 2 of the middle, it uses the centre paint.
        int shift = Math.round(dragOffset / h);
        // One extra row beyond each edge is drawn so an item sliding in shows before it reaches a
        // full slot.
        for (int row = -VISIBLE_ROWS / 2 - 1; row <= VISIBLE_ROWS / 2 + 1; row++) {
            int index = selected - shift + row;
            if (index < 0 || index >= items.size()) {
                continue;
            }
            float y = cy + (row - shift) * h + dragOffset;
            Paint paint = Math.abs(y - cy) < h / 2 ? paintCenter : paintOuter;
            String text = centerLabel ? items.get(index) : items.get(index) + label;
            // Subtracting half of ascent + descent puts the text's vertical middle on y.
            canvas.drawText(text, cx, y - (paint.descent() + paint.ascent()) / 2, paint);
            if (centerLabel && paint == paintCenter && !label.isEmpty()) {
                // The label starts 4 px to the right of the text; the position is computed from
                // centres because both are drawn centre-aligned.
                float x = cx + paint.measureText(text) / 2 + paint.measureText(label) / 2 + 4;
                canvas.drawText(label, x, y - (paint.descent() + paint.ascent()) / 2, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Stops a scrolling parent from taking over the gesture once the finger is down.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset += event.getY() - lastY;
                lastY = event.getY();
                // Not past the first or the last item.
                dragOffset = Math.max((selected - items.size() + 1) * h, Math.min(selected * h, dragOffset));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Rounds to the nearest whole row: an offset of 70 with h = 50 moves the selection
                // up by one item, while an offset of 20 leaves it unchanged.
                setCurrentItem(selected - Math.round(dragOffset / h));
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
