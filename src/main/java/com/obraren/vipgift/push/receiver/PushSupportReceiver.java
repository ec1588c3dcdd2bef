/*
 * Handles JPush callbacks. Registration and arrival are only logged. When a notification is
 * opened, its extras string is parsed as JSON into a NotificationExtraBean. Depending on the
 * bean's type, the value goes either to the push service obtained from ServiceManager or, as a
 * string extra, to the main activity route through ARouter. Empty or malformed extras end handling
 * after logging.
 */
package com.obraren.vipgift.push.receiver;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.obraren.business.push.NotificationExtraBean;
import com.obraren.business.utils.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ServiceManager;

public class PushSupportReceiver extends JPushMessageReceiver {

    public static String cachedPushData = "";
    private final String logTag = "JIGUANG-JPush";


    @Override
    public void onRegister(Context context, String registrationId) {
        // The base receiver's registration handling runs before the id is logged.
        super.onRegister(context, registrationId);
        LogUtils.logi(logTag, "registrationId:" + registrationId);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        //推送下来的通知
        LogUtils.logi(logTag, "onNotifyMessageArrived:" + message.toString());
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        //通知被点击
        LogUtils.logi(logTag, "onNotifyMessageOpened:" + message.toString());
        // Only the opened path acts on extras, so a notification that merely arrives never
        // triggers routing.
        handleNotificationExtras(message.notificationExtras);
    }

    /**
     * 消息内容为包含 type 和 value 的 JSON
     */
    private void handleNotificationExtras(String extras) {
        LogUtils.logd(logTag, "extras=" + extras);
        // Null or empty extras carry nothing to route, so handling returns before any JSON
        // parsing.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        //根据type跳转不同的页面
        NotificationExtraBean notificationExtraBean = new NotificationExtraBean();
        try {
            JSONObject jsonObject = new JSONObject(extras);
            // optString returns an empty string for a missing key, so "{}" yields an empty type
            // and value rather than an exception.
            notificationExtraBean.setType(jsonObject.optString("type"));
            notificationExtraBean.setValue(jsonObject.optString("value"));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.logd(logTag, "JSONException");
            // Invalid JSON such as "abc" stops handling here without touching the service or the
            // router.
            return;
        }
        if (notificationExtraBean.getType() == null || notificationExtraBean.getValue() == null) {
            LogUtils.logd(logTag, "notificationExtraBean =" + notificationExtraBean + "notificationExtraBean.getType() =" + notificationExtraBean.getType() + "notificationExtraBean.getValue() =" + notificationExtraBean.getValue());
            return;
        }
        // Page is checked before scheme; a type matching neither falls through with no action.
        if (notificationExtraBean.isTypePage()) {
            //页面类型，保存 value 作为推送附加数据
            LogUtils.logd(logTag, "setPushExtras:" + notificationExtraBean.getValue());
            ServiceManager.getInstance().getPushService().setPushExtras(notificationExtraBean.getValue());
        } else if (notificationExtraBean.isTypeScheme()) {
            //scheme 类型，value 为 scheme，交给主页面处理
            LogUtils.logd(logTag, "setScheme:" + notificationExtraBean.getValue());
            Postcard postcard = ARouter.getInstance().build("/main/main/MainActivity");
            // The extra must be attached before navigation() opens the route, or the main activity
            // would receive no scheme.
            postcard.withString("push_key_scheme", notificationExtraBean.getValue());
            postcard.navigation();
        }
    }
}
