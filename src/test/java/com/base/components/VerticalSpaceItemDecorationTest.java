/*
 * Lays out a RecyclerView of thirty 100-pixel rows in a 500 by 1000 pixel box, adds a
 * VerticalSpaceItemDecoration, scrolls to the last row and checks every attached row's bottom
 * decoration.
 */
package com.base.components;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PENDING list's spacing, on a list longer than the screen and scrolled to its end. */
@RunWith(RobolectricTestRunner.class)
public class VerticalSpaceItemDecorationTest {
    @Test
    public void onlyTheLastRowGetsTheBottomSpace() {
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        LinearLayoutManager manager = new LinearLayoutManager(RuntimeEnvironment.getApplication());
        list.setLayoutManager(manager);
        // 8 is the bottom height the check expects on row 29; every other attached row must report
        // 0.
        list.addItemDecoration(new VerticalSpaceItemDecoration(8, true));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Thirty rows of 100 pixels make 3000, three times the list's height, so the last
                // row starts off screen.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 30;
            }
        });
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        // scrollToPosition only records the target. The second measure and layout pass attaches
        // the rows around position 29.
        list.scrollToPosition(29);
        list.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 500, 1000);
        // Only the attached rows, the ten or so nearest the end, are checked, and row 29 must be
        // among them.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertEquals(list.getChildAdapterPosition(row) == 29 ? 8 : 0, manager.getBottomDecorationHeight(row));
        }
    }
}
