/*
 * Touch handler for each image page of ShowHeImageBigActivity. It drags and pinch-zooms the
 * ImageView through its image matrix, and passes one-finger moves to the activity's ViewPager when
 * the image is unzoomed or panned to an edge. A quick one-finger tap closes the activity. mode
 * tracks the gesture: 0 is idle, 1 is one finger and 2 is pinch. savedMatrix holds the matrix at
 * the start of a gesture, matrix is rebuilt from it on each move, and matrix is applied after
 * every event. baseWidth carries the zoomed width from one gesture to the next.
 */
package com.brinetor.power.app.avtivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

final class ImageZoomTouchListener implements View.OnTouchListener {
  final ShowHeImageBigActivity activity;
  /**
   * Estimated width of the zoomed image. It is 0 until the first pinch ends, and while it is 0
   * every drag goes to the pager.
   */
  private float baseWidth;
  ImageView imageView;
  private Matrix matrix;
  private int mode;
  private PointF midPoint;
  /**
   * The current pinch ratio, read at ACTION_UP. It is reset to 0 afterwards, so a later plain drag
   * does not rescale baseWidth.
   */
  float scaleFactor;
  private Matrix savedMatrix;
  private PointF startPoint;
  private float startDistance;

  public ImageZoomTouchListener(ShowHeImageBigActivity showHeImageBigActivity) {
    this.activity = showHeImageBigActivity;
    this.mode = 0;
    this.startPoint = new PointF();
    this.matrix = new Matrix();
    this.savedMatrix = new Matrix();
    this.baseWidth = 0.0f;
  }

  /**
   * 计算双指距离
   * 
   * @param event MotionEvent
   * @return 距离
   */
  private float spacing(MotionEvent event) {
    // 两个手指 X 坐标之差
    float x = event.getX(1) - event.getX(0);
    // 两个手指 Y 坐标之差
    float y = event.getY(1) - event.getY(0);
    // 将它们相加开平方并返回
    return FloatMath.sqrt(x * x + y * y);
  }

  /**
   * 计算双指中点坐标并封ＰｏｉｎｔＦ
   * 
   * @param event MotionEvent
   * @return 中点坐标
   */
  private PointF midPointOf(MotionEvent event) {
    float x = (event.getX(1) + event.getX(0)) / 2;
    float y = (event.getY(1) + event.getY(0)) / 2;
    return new PointF(x, y);
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    float dx;
    float dy;

    // 保证拥有一张图片实例
    if (view instanceof ImageView) {
      imageView = (ImageView) view;
      switch (event.getAction() & MotionEvent.ACTION_MASK) {

        // 如果为触摸屏幕
        case MotionEvent.ACTION_DOWN: {
          // The press time is stored on the activity so that ACTION_UP can decide whether the
          // touch was a tap.
          activity.touchDownTime = System.currentTimeMillis();
          // setImageMatrix only takes effect under the MATRIX scale type.
          imageView.setScaleType(ImageView.ScaleType.MATRIX);
          mode = 1;
          // 记录改变中矩阵
          savedMatrix.set(imageView.getImageMatrix());
          // 记录开始坐标
          startPoint.set(event.getX(), event.getY());
          // 不中断，继续按移动处理
        }
        // 如果在触摸中
        case MotionEvent.ACTION_MOVE: {
          // 如果为单指
          if (mode == 1) {
            // 获取当前手指移动的点
            dx = event.getX() - startPoint.x;
            dy = event.getY() - startPoint.y;
            // 在原有矩阵中添加一个拖动后的矩阵
            matrix.set(savedMatrix);
            matrix.postTranslate(dx, dy);
            float[] values = new float[9];
            // values[2] is the matrix's x translation, taken from the matrix applied on the
            // previous event.
            imageView.getImageMatrix().getValues(values);
            Log.v("tag", values[2] + "x-----------------" + baseWidth + "----------"
                + imageView.getWidth());
            if (baseWidth != 0) {
              // For example, with a view 1080 wide and baseWidth 2160, the pager gets the event
              // when the translation is at most -1080.1 or at least 0.1. Between those values the
              // parent is told not to intercept, so the drag pans the image instead.
              if (values[2] <= -(baseWidth - this.imageView.getWidth() + 0.1)
                  || baseWidth <= 0 || values[2] >= 0.1) {
                this.activity.viewPager.onTouchEvent(event);
              } else {
                imageView.getParent().requestDisallowInterceptTouchEvent(true);
              }
            } else {
              // No pinch has finished yet, so one-finger moves swipe pages.
              this.activity.viewPager.onTouchEvent(event);
            }
          }
          // 如果为双指
          else if (mode == 2) {
            // 计算当前两指距离
            float newDistance = spacing(event);
            // 如果两指距离大于 10 像素
            if (newDistance > 10f) {
              // 计算出缩放比例
              scaleFactor = newDistance / startDistance;
              // 在原有矩阵中添加一个缩放变换
              matrix.set(savedMatrix);
              // For example, fingers that start 200 px apart and are now 300 px apart give 1.5.
              // The scale is applied around the midpoint stored at ACTION_POINTER_DOWN.
              matrix.postScale(scaleFactor, scaleFactor, midPoint.x, midPoint.y);
              imageView.getParent().requestDisallowInterceptTouchEvent(true);
            }
          }

          break;
        }
        // 结束触摸为
        case MotionEvent.ACTION_UP: {
          // A one-finger touch released within 100 ms counts as a tap. It returns the activity's
          // pageIndex as extra "numbers" with RESULT_OK and finishes the activity.
          if (System.currentTimeMillis() - activity.touchDownTime < 100 && this.mode == 1) {
            Intent intent = new Intent();
            intent.putExtra("numbers", this.activity.pageIndex);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
          }
          if (scaleFactor != 0) {
            if (baseWidth == 0) {
              // The first finished pinch sets the width to view width times the factor, for
              // example 1080 × 2 = 2160. Later pinches multiply it, so a further 1.5 gives 3240.
              baseWidth = imageView.getWidth() * scaleFactor;
            } else {
              baseWidth =
                  baseWidth * scaleFactor;
            }
          }
          scaleFactor = 0;
          // 不中断，继续重置模式
        }

        case MotionEvent.ACTION_POINTER_UP: {
          mode = 0;
          break;
        }

        case MotionEvent.ACTION_POINTER_DOWN: {
          // 计算两指距离
          startDistance = spacing(event);
          // 如果当前手指距离大于 10 像素
          if (startDistance > 10f) {
            mode = 2;
            midPoint = midPointOf(event);
            // The matrix is saved again so the pinch scales from the current image state, not from
            // where the one-finger drag began.
            savedMatrix.set(imageView.getImageMatrix());
          }
          break;
        }
        default: {
          break;
        }
      }
      // This runs after every event, so the last matrix built is applied again even when this
      // event did not change it.
      imageView.setImageMatrix(matrix);
    }

    // Returning true consumes the event, so this view keeps receiving the rest of the gesture.
    return true;
  }
}
