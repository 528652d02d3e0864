package me.majiajie.pagerbottomtabstrip.listener;

/**
 * Stand-in for the pager-bottom-tab-strip library (me.majiajie.pagerbottomtabstrip), which no
 * reachable registry serves: told the new and the previous tab index when the tab changes.
 */
public interface SimpleTabItemSelectedListener {
    void onSelected(int index, int old);
}
