/*
 * Renames the user. Callers set nickName and call loadData. fetchFromNetwork URL-encodes the name
 * and sends it with the session id, and ChangeUserNameControllerCallback delivers the reply.
 * truncateNickName separately cuts a name down to a display width.
 */
package com.ixvonor.rongyiguang.network.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.network.callback.UiDisplayListener;
import com.ixvonor.rongyiguang.network.controller.base.BaseHttpController;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ChangeUserNameController extends BaseHttpController<DefaultModel> {

    public String nickName;

    public ChangeUserNameController(UiDisplayListener<DefaultModel> listener) {
        super(listener);
    }


    @Override
    public void loadData() {
        super.loadData();
    }


    @Override
    protected void fetchFromNetwork() {
        String truncateNickNamed = nickName;
        try {
            // Encoding turns a space into "+" and each non-ASCII character into %XX escapes, one
            // per UTF-8 byte. If encoding throws, the raw name is sent instead.
            truncateNickNamed = URLEncoder.encode(nickName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AppApplication.getApiService().modifyNickName(getJsessionId(),
                truncateNickNamed,
                new ChangeUserNameControllerCallback(ChangeUserNameController.this));
    }

    // 截取到总宽度14为止，双字节字符按2计算
    public String truncateNickName(String nickName) {

        int length = nickName.length();
        int sLength = 0;

        String result = "";

        // Stops at the first character that would push the width past 14, and never adds later
        // characters even if they are narrow. For example, "ab" followed by seven double-byte
        // characters keeps "ab" and six of them, for a width of 14. An empty input returns "".
        for (int i = 0; i < length; i++) {

            char s = nickName.charAt(i);

            if (StringHelper.isDoubleByte(String.valueOf(s))) {
                sLength += 2;
            } else {
                sLength++;
            }
            if (sLength <= 14) {
                result += s;
            } else {
                break;
            }
        }

        return result;
    }
}
