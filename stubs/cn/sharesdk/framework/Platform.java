// Stand-in for ShareSDK's Platform (not served). Sharing goes through the QQ and WeChat client
// apps, which a device here never has, so share reports to the listener the error the real SDK
// gives for a missing client; no share is ever reported done. The share parameters are not kept.
package cn.sharesdk.framework;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    /**
     * This stub ignores the flag; in ShareSDK, true turns off single sign-on through the client
     * app, so authorization goes through a web page.
     */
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
        public void setShareType(int shareType) {
        }

        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setUrl(String url) {
        }
    }
}
