/*
 * Changes the user's nickname on the server and trims candidate names to a width limit.
 * onChangeUserName URL-encodes the new name as UTF-8 before the request and reports the result to
 * a UiDisplayListener. getResultContent is a separate helper that does no network work and touches
 * no fields.
 */
package com.ixvonor.rongyiguang.controller.account;

import com.ixvonor.rongyiguang.app.AppApplication;
import com.ixvonor.rongyiguang.network.callback.HttpBaseCallBack;
import com.ixvonor.rongyiguang.controller.UiDisplayListener;
import com.ixvonor.rongyiguang.model.DefaultModel;
import com.ixvonor.rongyiguang.utils.SharedPreferencesHelper;
import com.ixvonor.rongyiguang.utils.StringHelper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class ChangeUserNameController {

    private UiDisplayListener<DefaultModel> mUiDisplayListener;
    private String sessionId;

    public ChangeUserNameController(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
        sessionId = SharedPreferencesHelper.getInstance().getString("jsessionid");
    }

    public void onChangeUserName(String newUserName) {
        String newName = newUserName;
        try {
            // If encoding fails, the raw name is sent, since newName was preset to it. Example: a
            // space becomes + and each Chinese character becomes three percent-escaped bytes.
            newName = URLEncoder.encode(newUserName, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        AppApplication.getAppNewApiService().modifyNickName(sessionId, newName, new HttpBaseCallBack<DefaultModel>() {
            @Override
            public void success(DefaultModel defaultModel, Response response) {
                super.success(defaultModel, response);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onSuccessDisplay(defaultModel);
                }
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                super.failure(retrofitError);
                if (mUiDisplayListener != null) {
                    mUiDisplayListener.onFailDisplay();
                }
            }
        });
    }


    public void setUiDisplayListener(UiDisplayListener<DefaultModel> uiDisplayListener) {
        this.mUiDisplayListener = uiDisplayListener;
    }

    // Chinese characters count as two units; the result keeps at most 14 units.
    public String getResultContent(String content) {
        String newName = "";
        int inputCount = 0;
        int length = content.length();
        // Stops at the first character that would push the count past 14, so a later single-unit
        // character is not added even if it would fit. Example: seven double-byte characters reach
        // 14 and are kept; an eighth makes 16 and the loop ends. Empty input returns an empty
        // string.
        for (int i = 0; i < length; i++) {
            char s = content.charAt(i);
            String str = String.valueOf(s);
            if (StringHelper.isDoubleByte(str)) {
                inputCount += 2;
            } else {
                inputCount += 1;
            }
            if (inputCount > 14) {
                break;
            }
            // Appended only after the limit check, so the returned string never exceeds 14 units.
            newName = newName + s;
        }
        return newName;
    }

}
