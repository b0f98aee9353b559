package com.talravan.transport.driverl.reybao.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.talravan.transport.driverl.core.app.BaseApplication;
import com.talravan.transport.driverl.core.util.SizeUtil;
import com.talravan.transport.driverl.reybao.R;

/**
 * Static factories for GradientDrawable backgrounds; radii, sizes and stroke widths are in pixels
 * unless the method converts from dp.
 */
public class GradientDrawShow {

  private static final String TAG = "GradientDrawShow";

  public GradientDrawShow() {
  }

//  ==================================================长方形背景===============================================

  /**
   * 实心角方形
   *
   * @param solidColor   背景颜色
   * @param cornerRadius 半径
   */
  public static GradientDrawable solidCornersBg(int solidColor, int cornerRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置4角的弧度
    gd.setCornerRadius(cornerRadius);
    //设置内部填充颜色
    gd.setColor(solidColor);
    // Each call builds a fresh drawable, so mutate keeps later changes from reaching any other
    // drawable that shares its state.
    gd.mutate();

    return gd;
  }

  /**
   * 实心角方形
   *
   * @param solidColor   背景颜色
   * @param width        宽度（px）
   * @param height       高度（px）
   * @param cornerRadius 半径
   */
  public static GradientDrawable solidCornersBg(int solidColor, int width, int height, int cornerRadius) {
    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.RECTANGLE);
    gd.setCornerRadius(cornerRadius);
    gd.setColor(solidColor);
    // setSize only sets the intrinsic size; a view stretches the drawable to its own bounds
    // anyway.
    gd.setSize(width, height);
    gd.mutate();

    return gd;
  }

  /**
   * 实心 带边框 角方形
   *
   * @param solidColor   背景颜色
   * @param strokeColor  边框颜色
   * @param strokeWidth  边框宽
   * @param cornerRadius 半径
   */
  public static GradientDrawable solidStrokeCornersBg(int solidColor, int strokeColor, int strokeWidth, int cornerRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置4角的弧度
    gd.setCornerRadius(cornerRadius);
    //设置边框
    gd.setStroke(strokeWidth, strokeColor);
    //设置内部填充颜色
    gd.setColor(solidColor);
    gd.mutate();

    return gd;
  }

  /**
   * 实心 带边框 角方形
   *
   * @param solidColor   背景颜色
   * @param strokeColor  边框颜色
   * @param strokeWidth  边框宽
   * @param width        宽度
   * @param height       高度
   * @param cornerRadius 半径
   */
  public static GradientDrawable solidStrokeCornersBg(int solidColor, int strokeColor, int strokeWidth, int width, int height, int cornerRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置4角的弧度
    gd.setCornerRadius(cornerRadius);
    //设置边框
    gd.setStroke(strokeWidth, strokeColor);
    //设置内部填充颜色
    gd.setColor(solidColor);
    gd.setSize(width, height);
    gd.mutate();

    return gd;
  }

  /**
   * 实心不规则角方形（左上-右上-右下-左下）
   *
   * @param solidColor        背景颜色
   * @param leftTopRadius     左上角半径
   * @param rightTopRadius    右上角半径
   * @param rightBottomRadius 右下角半径
   * @param leftBottomRadius  左下角半径
   */
  public static GradientDrawable solidIrregularBg(int solidColor, int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
    // Radii go clockwise from the top left corner, with two values (x and y) per corner, giving
    // eight floats.
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置不规则的弧度
    float[] radii = {
      leftTopRadius, leftTopRadius,        //左上
      rightTopRadius, rightTopRadius,      //右上
      rightBottomRadius, rightBottomRadius, //右下
      leftBottomRadius, leftBottomRadius  //左下
    };

    // setCornerRadii overrides any single corner radius, so the two setters should not be mixed.
    gd.setCornerRadii(radii);
    //设置内部填充颜色
    gd.setColor(solidColor);

    gd.mutate();

    return gd;
  }

  /**
   * 实心不规则角方形（左上-右上-右下-左下）
   *
   * @param solidColor        背景颜色
   * @param width             宽度
   * @param height            高度
   * @param leftTopRadius     左上角半径
   * @param rightTopRadius    右上角半径
   * @param rightBottomRadius 右下角半径
   * @param leftBottomRadius  左下角半径
   */
  public static GradientDrawable solidIrregularBg(int solidColor, int width, int height, int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置不规则的弧度
    float[] radii = {
      leftTopRadius, leftTopRadius,        //左上
      rightTopRadius, rightTopRadius,      //右上
      rightBottomRadius, rightBottomRadius, //右下
      leftBottomRadius, leftBottomRadius  //左下
    };

    gd.setCornerRadii(radii);
    //设置内部填充颜色
    gd.setColor(solidColor);
    gd.setSize(width, height);
    gd.mutate();

    return gd;
  }

  /**
   * 实心不规则角带边框方形（左上-右上-右下-左下）
   *
   * @param solidColor        背景颜色
   * @param strokeColor       边框颜色
   * @param strokeWidth       边框宽
   * @param leftTopRadius     左上角半径
   * @param rightTopRadius    右上角半径
   * @param rightBottomRadius 右下角半径
   * @param leftBottomRadius  左下角半径
   */
  public static GradientDrawable solidStrokeIrregularBg(int solidColor, int strokeColor, int strokeWidth, int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置不规则的弧度
    float[] radii = {
      leftTopRadius, leftTopRadius,        //左上
      rightTopRadius, rightTopRadius,      //右上
      rightBottomRadius, rightBottomRadius, //右下
      leftBottomRadius, leftBottomRadius  //左下
    };

    gd.setCornerRadii(radii);
    //设置边框
    gd.setStroke(strokeWidth, strokeColor);
    //设置内部填充颜色
    gd.setColor(solidColor);
    gd.mutate();

    return gd;
  }

  /**
   * 实心不规则角带边框方形（左上-右上-右下-左下）
   *
   * @param solidColor        背景颜色
   * @param strokeColor       边框颜色
   * @param strokeWidth       边框宽
   * @param rectWidth         宽度
   * @param rectHeight        高度
   * @param leftTopRadius     左上角半径
   * @param rightTopRadius    右上角半径
   * @param rightBottomRadius 右下角半径
   * @param leftBottomRadius  左下角半径
   */
  public static GradientDrawable solidStrokeIrregularBg(int solidColor, int strokeColor, int strokeWidth, int rectWidth, int rectHeight, int leftTopRadius, int rightTopRadius, int rightBottomRadius, int leftBottomRadius) {
    GradientDrawable gd = new GradientDrawable();
    //设置矩形
    gd.setShape(GradientDrawable.RECTANGLE);
    //设置不规则的弧度
    float[] radii = {
      leftTopRadius, leftTopRadius,        //左上
      rightTopRadius, rightTopRadius,      //右上
      rightBottomRadius, rightBottomRadius, //右下
      leftBottomRadius, leftBottomRadius  //左下
    };

    gd.setCornerRadii(radii);
    //设置边框
    gd.setStroke(strokeWidth, strokeColor);
    //设置内部填充颜色
    gd.setColor(solidColor);
    gd.setSize(rectWidth, rectHeight);
    gd.mutate();

    return gd;
  }

  /**
   * 实心水平线
   *
   * @param strokeColor 边框颜色
   * @param strokeWidth 边框宽
   */
  public static GradientDrawable solidHorizontalLine(int strokeColor, int strokeWidth) {
    // A LINE shape draws only its stroke, centred vertically; without a stroke nothing is visible.
    GradientDrawable gd = new GradientDrawable();
    //设置线
    gd.setShape(GradientDrawable.LINE);
    //设置边框
    gd.setStroke(strokeWidth, strokeColor);
    gd.mutate();

    return gd;
  }

  /**
   * 实心圆形背景
   *
   * @param solidColor 背景颜色
   * @param width      尺寸
   */
  public static GradientDrawable solidCircleBg(int solidColor, int width) {
    // An OVAL with equal width and height gives a circle at intrinsic size; the view bounds still
    // decide the final shape.
    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.OVAL);
    gd.setColor(solidColor);
    gd.setSize(width, width);
    gd.mutate();

    return gd;
  }

  /**
   * 实心带边框圆形背景
   *
   * @param solidColor  背景颜色
   * @param strokeWidth 边框宽度
   * @param width       尺寸
   * @param strokeColor 边框颜色
   */
  public static GradientDrawable solidStrokeCircleBg(int solidColor, int strokeWidth, int width, int strokeColor) {
    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.OVAL);
    gd.setColor(solidColor);
    gd.setStroke(strokeWidth, strokeColor);
    gd.setSize(width, width);
    gd.mutate();

    return gd;
  }


  /**
   * 虚线
   *
   * @param strokeColor 边框颜色
   * @param strokeWidth 边框宽
   * @param dashWidth   虚线长度
   * @param dashGap     虚线间隔
   */
  public static GradientDrawable strokeRectangleBg(int strokeColor,
                                                   int strokeWidth,
                                                   int dashWidth,
                                                   int dashGap) {
    GradientDrawable gd = new GradientDrawable();
    gd.setShape(GradientDrawable.RECTANGLE);
    // dashWidth and dashGap in pixels; a dashGap of zero draws a solid line.
    gd.setStroke(strokeWidth, strokeColor, dashWidth, dashGap);
    gd.mutate();

    return gd;
  }

  /**
   * 渐变矩形
   *
   * @param gradientColors 渐变的颜色
   * @param orientation    方向
   * @param cornerRadius   半径
   */
  public static GradientDrawable gradualRectangleBg(int[] gradientColors, GradientDrawable.Orientation orientation, int cornerRadius) {
    // Two or more colors give a linear gradient along the orientation, for example LEFT_RIGHT runs
    // from the first color to the last.
    GradientDrawable gd = new GradientDrawable();
    //设置4角的弧度
    gd.setCornerRadius(cornerRadius);
    gd.setShape(GradientDrawable.RECTANGLE);
    // 设置渐变的颜色
    gd.setColors(gradientColors);
    gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    gd.setOrientation(orientation);
    // Dithering reduces banding in smooth gradients.
    gd.setDither(true);
    gd.mutate();

    return gd;
  }

  /**
   * 白色圆角矩形 -- 10dp圆角
   */
  public static GradientDrawable whiteRadiusBg() {
    // Uses the application context, so theme-specific colors from an activity are not applied.
    Context ctx = BaseApplication.getCtx();
    int cornerRadius = SizeUtil.dip2px(ctx, 10);
    return solidCornersBg(
      ContextCompat.getColor(ctx, R.color.white),
      cornerRadius
    );
  }

  /**
   * 灰色（EFF1F7）圆角矩形 -- 10dp圆角
   */
  public static GradientDrawable grayRadiusBg() {
    // 10 dp becomes 30 px at a density of 3.0.
    int cornerRadius = SizeUtil.dip2px(BaseApplication.getCtx(), 10);
    return solidCornersBg(
      Color.parseColor("#EFF1F7"),
      cornerRadius
    );
  }

  /**
   * 默认蓝渐变矩形 -- 20dp圆角
   */
  public static GradientDrawable blueGradualRectBg() {
    Context ctx = BaseApplication.getCtx();
    int startColor = Color.parseColor("#1377FF");
    int endColor = Color.parseColor("#6EB6FE");
    int cornerRadius = SizeUtil.dip2px(ctx, 20);
    return gradualRectangleBg(
      new int[]{startColor, endColor},
      GradientDrawable.Orientation.LEFT_RIGHT,
      cornerRadius
    );
  }

  /**
   * 蓝渐变矩形
   */
  public static GradientDrawable blueGradualRectBg(int cornerSp) {
    // The parameter is named cornerSp but is converted as dp.
    Context ctx = BaseApplication.getCtx();
    int startColor = Color.parseColor("#1377FF");
    int endColor = Color.parseColor("#6EB6FE");
    int cornerRadius = SizeUtil.dip2px(ctx, cornerSp);
    return gradualRectangleBg(
      new int[]{startColor, endColor},
      GradientDrawable.Orientation.LEFT_RIGHT,
      cornerRadius
    );
  }

  /**
   * 默认绿渐变矩形
   */
  public static GradientDrawable greenGradualRectBg() {
    int startColor = Color.parseColor("#58D3B0");
    int endColor = Color.parseColor("#28C398");
    int cornerRadius = SizeUtil.dip2px(BaseApplication.getCtx(), 5);
    return gradualRectangleBg(
      new int[]{startColor, endColor},
      GradientDrawable.Orientation.LEFT_RIGHT,
      cornerRadius
    );
  }

  /**
   * 绿渐变矩形
   */
  public static GradientDrawable greenGradualRectBg(int cornerSp) {
    int startColor = Color.parseColor("#58D3B0");
    int endColor = Color.parseColor("#28C398");
    int cornerRadius = SizeUtil.dip2px(BaseApplication.getCtx(), cornerSp);
    return gradualRectangleBg(
      new int[]{startColor, endColor},
      GradientDrawable.Orientation.LEFT_RIGHT,
      cornerRadius
    );
  }

  /**
   * 灰色边框透明背景（b2b2b2）
   */
  public static GradientDrawable grayTransparentBg() {
    // A stroke of 1 is one raw pixel, not 1 dp, so it gets thinner on denser screens.
    Context ctx = BaseApplication.getCtx();
    return solidStrokeCornersBg(
      Color.TRANSPARENT,
      ContextCompat.getColor(ctx, R.color.colorb2b2b2),
      1,
      SizeUtil.dip2px(ctx, 20)
    );
  }

  /**
   * 自定义颜色的渐变矩形背景
   */
  public static GradientDrawable customColorGradualRectBg(String startColor, String endColor, int cornerSp) {
    // Returns null for an empty color, so callers must check before use. A string that is not a
    // color makes parseColor throw IllegalArgumentException.
    if (TextUtils.isEmpty(startColor) || TextUtils.isEmpty(endColor)) {
      return null;
    }
    int sColor = Color.parseColor(startColor);
    int eColor = Color.parseColor(endColor);
    int cornerRadius = SizeUtil.dip2px(BaseApplication.getCtx(), cornerSp);
    return gradualRectangleBg(
      new int[]{sColor, eColor},
      GradientDrawable.Orientation.LEFT_RIGHT,
      cornerRadius
    );
  }

  /**
   * 白色矩形背景 -- 蓝色边框
   */
  public static GradientDrawable whiteSolidBlueStrokeCornerBg(int cornerSp) {
    Context ctx = BaseApplication.getCtx();
    return solidStrokeCornersBg(
      ContextCompat.getColor(ctx, R.color.white),
      Color.parseColor("#3269f6"),
      1,
      SizeUtil.dip2px(ctx, cornerSp)
    );
  }


}
