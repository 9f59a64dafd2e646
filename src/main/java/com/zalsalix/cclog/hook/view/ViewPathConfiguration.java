/*
 * Holds a page id together with the view paths configured for that page, with accessors and a
 * toString for logging. The field named pageUrl is read and written only through the pageId
 * accessors. The list reference is kept as passed in.
 */
package com.zalsalix.cclog.hook.view;

import java.util.List;

public class ViewPathConfiguration {

    private String pageUrl; // 页面路径
    private List<ViewPath> paths; // 配置路径

    public ViewPathConfiguration(String pageId, List<ViewPath> paths) {
        this.pageUrl = pageId;
        this.paths = paths;
    }

    public String getPageId() {
        return pageUrl;
    }

    public void setPageId(String pageId) {
        this.pageUrl = pageId;
    }

    public List<ViewPath> getPaths() {
        return paths;
    }

    public void setPaths(List<ViewPath> paths) {
        this.paths = paths;
    }

    @Override
    public String toString() {
        return "ViewPathConfiguration{" +
                "pageId='" + pageUrl + '\'' +
                ", paths=" + paths +
                '}';
    }


}
