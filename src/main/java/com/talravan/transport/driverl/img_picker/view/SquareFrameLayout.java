package com.talravan.transport.driverl.img_picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout that maintains a 1:1 width/height ratio.
 * 将width和height都设置为width。
 *
 */
public class SquareFrameLayout extends FrameLayout {
	public SquareFrameLayout(Context context) {
		super(context);
	}

	public SquareFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 将其width和height相等
	 *
	 * @param widthMeasureSpec widthMeasureSpec
	 * @param heightMeasureSpec heightMeasureSpec
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The superclass measure runs first so the children and width are measured against the
		// real specs; only the height is then replaced.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = getMeasuredWidth();
		setMeasuredDimension(width, width);
	}
}
