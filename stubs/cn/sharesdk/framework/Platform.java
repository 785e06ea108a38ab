// Stand-in for a ShareSDK platform: with no service here, sharing to WeChat reports no WeChat client,
// other actions are cancelled unless a test set a sign-in (ShareSDK.setSignIn). Answers come on the main thread.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.wechat.utils.WechatClientNotExistException;

import java.util.HashMap;

public class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_FOLLOWING_USER = 6;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    String[] signIn;

    Platform(String name) {
        this.name = name;
    }

    public static class ShareParams {
        public String text;
        public String title;
        public String url;
        public String imageUrl;
        public int shareType;

        public void setText(String text) {
            this.text = text;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isValid() {
        return db.userId != null;
    }

    /**
     * Does nothing in this stub; ShareSDK turns single sign-on through the installed client off
     * when given true.
     */
    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void showUser(String account) {
        if (signIn != null) {
            db.userId = signIn[0];
            db.userName = signIn[1];
            db.userIcon = signIn[2];
        }
        answer(ACTION_USER_INFOR);
    }

    public void followFriend(String account) {
        answer(ACTION_FOLLOWING_USER);
    }

    public void share(ShareParams params) {
        answer(ACTION_SHARE);
    }

    private void answer(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (name.startsWith("Wechat")) {
                    l.onError(Platform.this, action, new WechatClientNotExistException());
                } else if (isValid()) {
                    HashMap<String, Object> result = new HashMap<>();
                    result.put("id", db.userId);
                    result.put("name", db.userName);
                    l.onComplete(Platform.this, action, result);
                } else {
                    l.onCancel(Platform.this, action);
                }
            }
        });
    }
}
