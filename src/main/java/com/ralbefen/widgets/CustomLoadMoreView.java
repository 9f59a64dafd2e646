/*
 * Supplies the load-more footer for a list adapter: one layout holds the loading, failure and end
 * views, and the adapter shows whichever view id these overrides return for the current state.
 */
package com.ralbefen.widgets;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.ralbefen.R;

public class CustomLoadMoreView extends LoadMoreView {
    private int loadEndType = 0;
    /*
     * 1 systemMessage
     * otherwise the default end view
     * */
    public CustomLoadMoreView(int loadEndType) {
        this.loadEndType = loadEndType;
    }

    @Override
    protected int getLoadEndViewId() {
        // Both ids must exist inside customloadmoreview, because the adapter looks them up in that
        // layout.
        if(loadEndType == 1){
            return R.id.load_more_load_end_view_sys_message;
        }else{
            return R.id.load_more_load_end_view;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.customloadmoreview;
    }

    @Override
    protected int getLoadingViewId() {
        return R.id.load_more_loading_view;
    }

    @Override
    protected int getLoadFailViewId() {
        return R.id.load_more_load_fail_view;
    }
}
