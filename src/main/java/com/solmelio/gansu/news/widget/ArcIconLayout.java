/*
 * Places one circular image icon per item along a half circle whose center sits on the view's
 * right edge, so the icons bulge out to the left. setItems stores the data and rebuilds the icons.
 * onSizeChanged fixes the center and rebuilds them, and the radius and icon-size setters rebuild
 * them on a posted task. Each rebuild removes all children first; layoutIcons then creates, adds
 * and positions a new OvalImageView per item by calling layout on it directly, since onLayout does
 * nothing. A tap reports the item's index in the list passed to setItems.
 */
package com.solmelio.gansu.news.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.solmelio.gansu.common.util.GlideImageLoader;
import com.solmelio.gansu.common.widget.OvalImageView;
import com.solmelio.gansu.dao.model.response.news.PopNewsBean;
import com.solmelio.gansu.news.R;

import java.util.ArrayList;
import java.util.List;

public class ArcIconLayout extends ViewGroup {

    // 可配置参数
    private float arcRadiusDp = 60;   // 半圆半径 (dp)
    private float iconSizeDp = 40;    // 图标尺寸 (dp)
    /**
     * Angles are in degrees in screen coordinates, where y grows downward, so 270 points straight
     * up from the center and the icons step through 180 (left) down to 90 (below).
     */
    private float startAngle = 270;    // 起始角度
    private float sweepAngle = 180;   // 扇形展开角度
    /**
     * These stay zero until onSizeChanged runs; layoutIcons treats zero as "size not known yet"
     * and builds nothing.
     */
    private float centerX, centerY;   // 动态计算中心点
    private float arcRadius; // 像素值
    private float iconSize;  // 像素值


    /**
     * Holds its own copy of the list given to setItems; click positions index into this list.
     */
    private List<PopNewsBean.DataBean> items = new ArrayList<>();
    private OnItemClickListener itemClickListener;

    public ArcIconLayout(Context context) {
        super(context);
        initLayer();
    }

    public ArcIconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayer();
    }

    public ArcIconLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayer();
    }

    private void initLayer() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    // 动态布局子视图
    private void layoutIcons() {
        // Items set before the first size pass are only stored here; their views are built when
        // onSizeChanged calls this method.
        if (centerX == 0 || centerY == 0) return;
        if(items.isEmpty()) return;
        // Spreads the icons evenly so the first and last sit at the ends of the sweep. With 3
        // items the step is 90, giving 270, 180 and 90 degrees. A single item gets step 0 and sits
        // at 270, straight above the center.
        float angleStep = items.size() > 1
                ? sweepAngle / (items.size() - 1)
                : 0;

        for (int i = 0; i < items.size(); i++) {
            float angle = startAngle - i * angleStep; // 递减角度分布
            double rad = Math.toRadians(angle);

            // 计算圆弧坐标（考虑图标尺寸）
            float x = (float) (centerX + arcRadius * Math.cos(rad) - iconSize / 2);
            float y = (float) (centerY + arcRadius * Math.sin(rad) - iconSize / 2);
            // Final copy of the index for the click lambda; it is the position in items, not a
            // child index.
            final int position = i;
            // 添加图标View
            OvalImageView visionLayout = new OvalImageView(getContext());
            visionLayout.setRoundAsCircle(true);
            visionLayout.setLayoutParams(new LayoutParams((int) iconSize, (int) iconSize));
            // 添加点击监听
            visionLayout.setOnClickListener(v -> {
                if (itemClickListener != null) itemClickListener.onItemClick(position);
            });
            GlideImageLoader.displayImage(GlideImageLoader.MODE_CIRCLE,getContext(),visionLayout, items.get(i).getFloatUrl(),R.drawable.vc_image_loading_1_1,R.drawable.vc_image_loading_1_1);
            // This method only adds views; callers must call removeAllViews first, or each rebuild
            // would stack a second set of icons.
            addView(visionLayout);
            // 设置精确位置
            visionLayout.layout(
                    (int) x, (int) y,
                    (int) (x + iconSize),
                    (int) (y + iconSize)
            );
        }
    }

    // 装载数据
    public void setItems( List<PopNewsBean.DataBean>  iconItems, OnItemClickListener listener) {
        items.clear();
        this.itemClickListener = listener;
        if (null != iconItems) {
            items.addAll(iconItems);
        }
        // A null iconItems still replaces the listener and leaves the layout empty.
        removeAllViews();
        layoutIcons();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    /**
     * Children keep the bounds set in layoutIcons; a later layout pass does not move them.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 根据半径换算像素值
        float density = getContext().getResources().getDisplayMetrics().density;
        // At density 2 the radius is 120px and the icon 80px. That gives a desired width of
        // 200 (radius plus one icon) and a height of 320 (diameter plus one icon).
        arcRadius = arcRadiusDp * density;
        iconSize = iconSizeDp * density;
        // 计算合理的测量尺寸
        int desiredWidth = (int) (arcRadius + iconSize);
        int desiredHeight = (int) (arcRadius * 2 + iconSize);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width = (widthMode == MeasureSpec.EXACTLY) ? widthSize :
                (widthMode == MeasureSpec.AT_MOST) ? Math.min(desiredWidth, widthSize) : desiredWidth;

        int height = (heightMode == MeasureSpec.EXACTLY) ? heightSize :
                (heightMode == MeasureSpec.AT_MOST) ? Math.min(desiredHeight, heightSize) : desiredHeight;

        setMeasuredDimension(width, height);
        // 测量子View
        final int iconMeasureSpec = MeasureSpec.makeMeasureSpec((int)iconSize, MeasureSpec.EXACTLY);
        // Measures each child at exactly the icon size, matching the layout params and bounds
        // given in layoutIcons.
        measureChildren(iconMeasureSpec, iconMeasureSpec);



    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // 根据半径换算像素值
        float density = getContext().getResources().getDisplayMetrics().density;
        arcRadius = arcRadiusDp * density;

        // 根据尺寸换算像素值
        iconSize = iconSizeDp * density;
        // The center is half an icon in from the right edge, so the icons at 270 and 90 degrees,
        // whose left is centerX minus half an icon, end flush with the right edge.
        centerX = w - iconSize/2;
        centerY = h / 2f;
        removeAllViews();
        layoutIcons();


    }

    // 半径更新方法
    public void setArcRadiusDp(float radiusDp) {
        this.arcRadiusDp = radiusDp;
        // Runs later on the view's message queue; centerX is not recomputed because it depends
        // only on the width and the icon size.
        post(() -> { // 确保在UI线程执行
            arcRadius = arcRadiusDp * getContext().getResources().getDisplayMetrics().density;
            removeAllViews();
            layoutIcons();
            requestLayout();
        });
    }

    // 图标尺寸更新方法
    public void setIconSizeDp(float sizeDp) {
        this.iconSizeDp = sizeDp;
        post(() -> { // 确保在UI线程执行
            iconSize = iconSizeDp * getContext().getResources().getDisplayMetrics().density;
            // Moves the center only if onSizeChanged has already set it, so before the first size
            // pass it stays zero and layoutIcons still builds nothing.
            if (centerX != 0) centerX = getWidth() - iconSize / 2;
            removeAllViews();
            layoutIcons();
            requestLayout();
        });
    }

    // 点击事件接口
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
