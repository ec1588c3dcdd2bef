/*
 * Robolectric tests for the manifest's JPush receiver: each drives one callback and checks the
 * log, the shared PushService extras, or ARouter's navigation log. setUp clears the singleton's
 * extras so a saved value cannot leak between tests.
 */
package com.obraren.vipgift.push.receiver;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.PushService;
import unnamed.ServiceManager;

@RunWith(RobolectricTestRunner.class)
public class PushSupportReceiverTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The same instance the receiver writes to.
     */
    private final PushService pushService = ServiceManager.getInstance().getPushService();
    private final NotificationMessage message = new NotificationMessage();
    private PushSupportReceiver receiver;

    @Before
    public void setUp() throws Exception {
        // Finds the receiver registered for this action and category, so the test follows the
        // manifest; get(0) throws if none matches.
        Intent intent = new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").addCategory("com.obraren.vipgift");
        receiver = (PushSupportReceiver) Class.forName(
                context.getPackageManager().queryBroadcastReceivers(intent, 0).get(0).activityInfo.name).newInstance();
        // ARouter's own log is what navigated() searches for a navigation.
        ARouter.openLog();
        pushService.setPushExtras(null);
    }

    private void open(String extras) {
        message.notificationExtras = extras;
        receiver.onNotifyMessageOpened(context, message);
    }

    private boolean navigated() {
        // Matches the route path in any tag's log line.
        return ShadowLog.getLogs().stream().anyMatch(item -> item.msg.contains("path [/main/main/MainActivity]"));
    }

    @Test
    public void registerLogsTheId() {
        receiver.onRegister(context, "id1");
        // Registration must be the first line logged under this tag.
        assertEquals("registrationId:id1", ShadowLog.getLogsForTag("JIGUANG-JPush").get(0).msg);
    }

    @Test
    public void arrivalOnlyLogs() {
        message.notificationExtras = "{\"type\":\"page\",\"value\":\"v\"}";
        receiver.onNotifyMessageArrived(context, message);
        assertTrue(ShadowLog.getLogsForTag("JIGUANG-JPush").get(0).msg.startsWith("onNotifyMessageArrived:"));
        // Arrival only logs; the same page payload saves nothing until tapped.
        assertNull(pushService.getPushExtras());
    }

    @Test
    public void pageTapSavesPushExtras() {
        open("{\"type\":\"page\",\"value\":\"v\"}");
        assertEquals("v", pushService.getPushExtras());
    }

    @Test
    public void schemeTapNavigatesToMainPage() {
        open("{\"type\":\"scheme\",\"value\":\"v\"}");
        assertTrue(navigated());
    }

    @Test
    public void otherTapsDoNothing() {
        // Null, malformed JSON and an unknown type must neither throw, save extras nor navigate.
        for (String extras : new String[] {null, "{", "{\"type\":\"other\"}"}) {
            open(extras);
        }
        assertNull(pushService.getPushExtras());
        assertFalse(navigated());
    }
}
