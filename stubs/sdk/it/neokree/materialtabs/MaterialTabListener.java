package it.neokree.materialtabs;

/** Stand-in for the MaterialTabs library, which no registry serves (see README): a small working tab strip. */
public interface MaterialTabListener {
    void onTabSelected(MaterialTab tab);

    void onTabReselected(MaterialTab tab);

    void onTabUnselected(MaterialTab tab);
}
