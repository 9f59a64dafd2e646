// Stand-in for ShareSDK's Platform (not served). Sharing goes through the QQ and WeChat client
// apps, which a device here never has, so share reports to the listener the error the real SDK
// gives for a missing client; no share is ever reported done.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (listener != null) {
            listener.onError(this, ACTION_SHARE, new IllegalStateException("The " + name + " client is not installed"));
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String titleUrl;
        private String imageUrl;
        private String site;
        private String siteUrl;
        private String url;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public void setSiteUrl(String siteUrl) {
            this.siteUrl = siteUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
