package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the MaterialTabs library, which no registry serves (see README): a small working tab strip.
 * Tabs share the width; a tap selects the tab and tells its listener.
 */
public class MaterialTabHost extends LinearLayout {
    private final List<MaterialTab> tabs = new ArrayList<>();
    private int selected = -1;
    private int textColor = 0xFFFFFFFF;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext());
    }

    public void addTab(final MaterialTab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setTextColor(textColor);
        tab.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.position);
            }
        });
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        if (selected < 0) {
            selected = 0;
        }
        tab.setSelected(tab.position == selected);
    }

    public void setTextColor(int color) {
        textColor = color;
        for (MaterialTab tab : tabs) {
            tab.view.setTextColor(color);
        }
    }

    public void setPrimaryColor(int color) {
        setBackgroundColor(color);
    }

    /** Marks the tab selected without calling its listener. */
    public void setSelectedNavigationItem(int position) {
        selected = position;
        for (MaterialTab tab : tabs) {
            tab.setSelected(tab.position == position);
        }
    }

    private void select(int position) {
        int previous = selected;
        setSelectedNavigationItem(position);
        MaterialTab tab = tabs.get(position);
        if (tab.listener == null) {
            return;
        }
        if (previous == position) {
            tab.listener.onTabReselected(tab);
        } else {
            if (previous >= 0 && tabs.get(previous).listener != null) {
                tabs.get(previous).listener.onTabUnselected(tabs.get(previous));
            }
            tab.listener.onTabSelected(tab);
        }
    }
}
