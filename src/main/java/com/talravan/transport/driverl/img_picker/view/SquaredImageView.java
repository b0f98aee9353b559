package com.talravan.transport.driverl.img_picker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A ImageView that maintains a 1:1 width/height ratio.
 * 将width和height都设置为width。
 *
 */
public class SquaredImageView extends ImageView {
	public SquaredImageView(Context context) {
		super(context);
	}

	public SquaredImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 将其width和height都设置为width。
	 *
	 * @param widthMeasureSpec widthMeasureSpec
	 * @param heightMeasureSpec heightMeasureSpec
	 */
	@Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Height is forced to the measured width, so it can exceed an exact or at-most height spec
		// from the parent.
		int width = getMeasuredWidth();
		setMeasuredDimension(width, width);
	}
}
