/*
 * Adds spacing around RecyclerView items. Each item gets it below, the first item also gets it
 * above, and left and right get it only when edges are included, so every gap between items equals
 * spacing once.
 */
package com.base.components;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    //spacing 留白   edge 边缘
    private int spacing;
    private boolean includeEdges;

    //spacing:尺寸,
    public SpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdges = includeEdge;
    }

    //用于获取item的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //多少间距
        if (includeEdges) {
            outRect.left = spacing;
            outRect.right = spacing;
        }

        outRect.bottom = spacing; //底部留白
        // With spacing 16, item 0 gets 16 above and below, and later items get 16 below only.
        if (parent.getChildAdapterPosition(view) == 0) { //如果当前item为第一个
            outRect.top = spacing; //顶部留白
        }
    }
}
