/*
 * Filters the tab descriptions down to the enabled ones and maps each fragment tag to a new
 * fragment instance. One filtered list is what getItem, getCount and getPageTitle all index by
 * position, so the titles, pages and count stay aligned.
 */
package com.tellevio.india.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.tellevio.india.bean.ContentBean;
import com.tellevio.india.view.fragment.FragmentRedeem;
import com.tellevio.india.view.fragment.FragmentTask;
import com.tellevio.india.view.fragment.FragmentTaskList;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's pages: one fragment for each enabled tab, chosen by the tab's fragment tag.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Only the enabled tabs, in the order they were given; the position of a page is its index
     * here.
     */
    private final List<ContentBean> tabs = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fragmentManager, List<ContentBean> contentBeans) {
        super(fragmentManager);
        // A disabled tab is left out completely, so the pages after it move up one position.
        for (ContentBean bean : contentBeans) {
            if (bean.isFlag()) {
                tabs.add(bean);
            }
        }
    }

    @Override
    public Fragment getItem(int position) {
        switch (tabs.get(position).getContent()) {
            case "FragmentTaskList":
                return new FragmentTaskList();
            case "FragmentRedeem":
                return new FragmentRedeem();
            // Any other tag, including one not listed above, shows the task fragment.
            default:
                return new FragmentTask();
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabs.get(position).getTitle();
    }
}
