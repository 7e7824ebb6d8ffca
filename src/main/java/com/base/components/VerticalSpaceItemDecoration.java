/*
 * Adds vertical spacing only at the ends of a RecyclerView list. The first item gets spacing
 * above, the last gets it below, and the items between get no offset.
 */
package com.base.components;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    //spacing 留白   edge 边缘
    private int spacing;
    private boolean includeEdges;

    //spacing:尺寸,
    public VerticalSpaceItemDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdges = includeEdge;
    }

    //用于获取item的偏移量
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;

        if (parent.getChildAdapterPosition(view) == 0) { //如果当前item为第一个
            outRect.top = spacing; //顶部留白
        } else if(parent.getChildAdapterPosition(view) == state.getItemCount()-1){
            outRect.bottom = spacing; //底部留白
        }
    }
}
