package com.garderia.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;
import com.jalrabex.task.Manager;
import com.jalrabex.task.ui.activities.ChangeActivity;
import com.jalrabex.task.ui.activities.FistActivity;
import com.jalrabex.task.ui.activities.RedPacketActivity;
import com.jalrabex.task.ui.activities.TaskMainActivity;
import com.jalrabex.task.ui.fragments.TaskMainFragment;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import reward.TaskManager;
import stubs.run.Device;

public class TaskTest extends AppTest {
    @Override
    int port() { return firstPort; }

    /** The app started (a new process: the page's first-visit flag is set again), then the task page, as the run command's `task`. */
    Device task() throws Exception {
        started().host(Manager.getInstance().getMainActivity());
        return device;
    }

    /** The app started, past consent and the splash ad. */
    Device started() throws Exception {
        // firstVisit is static and outlives a test in the shared JVM; setting it again makes each
        // start a first visit.
        Field first = TaskMainFragment.class.getDeclaredField("firstVisit");
        first.setAccessible(true);
        first.set(null, true);
        Device device = start();
        // The consent dialog shows only until agreed, so a second start in the same test skips it.
        if (device.dump().contains("#check_agreement")) {
            device.click("check_agreement");
            device.click("layout_confirm");
        }
        device.waitMs(5000);
        return device;
    }

    @Test
    public void boundUserWithdrawingBeyondTheirGoldGetsTheServersRefusal() throws Exception {
        started();
        // The account must be bound before ChangeActivity opens, so the withdrawal reaches the
        // server.
        server.boundWechat(Settings.Secure.getString(device.app.getContentResolver(), Settings.Secure.ANDROID_ID));
        device.host(Manager.getInstance().getChangeActivity()); // as `extractClick`
        device.click("view_pay2"); // 100 元
        device.click("btn_go");
        device.click("btn_ok");
        device.waitMs(4000); // its video, then the app posts initiate
        assertEquals("not enough gold", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newUserGetsTheRedPacketThenTheBindWeChatDialog() throws Exception {
        Device device = task();
        assertEquals(FistActivity.class, device.top().getClass());
        // its dialog opens the red packet by itself; the packet's reward ad plays
        for (int s = 0; s < 12 && !(device.top() instanceof RedPacketActivity); s++) device.waitMs(1000);
        assertEquals(RedPacketActivity.class, device.top().getClass());
        device.waitMs(2000);
        device.click("btn_close");
        assertTrue(device.dump(), device.dump().contains("绑定微信"));
        device.click("btn_ok"); // WeChat sign-in is refused; the dialog stays for another try
        assertEquals("微信绑定失败~", ShadowToast.getTextOfLatestToast());
        assertTrue(device.dump().contains("绑定微信"));
    }

    @Test
    public void returningUserSignsInEarnsGoldAndGetsALuckyPacket() throws Exception {
        task().waitMs(7000); // first launch: the red packet's video gives 10 gold
        // Closing and then calling task() again is the returning user's second launch.
        device.close();
        Device device = task();
        assertTrue(device.dump(), device.dump().contains("\"100\"")); // day 1 of the server's sign-in list
        device.click("btn_ok");
        device.waitMs(4000);
        // 100 sign-in gold plus the first launch's 10 = 110.
        assertTrue(device.dump(), device.dump().contains("\"110=0.01元\""));
        device.click("btn_close");
        device.js("javaScript", "method", "dailyTaskClick", "3");
        device.waitMs(4000);
        device.js("javaScript", "method", "addGold", ""); // as the page does on AdReward
        // Plus 10 from the task's ad = 120.
        assertTrue(device.dump(), device.dump().contains("\"120=0.01元\""));
        device.click("btn_close");
        device.js("javaScript", "method", "extractClick", "");
        assertEquals(ChangeActivity.class, device.top().getClass());
        assertTrue(device.dump(), device.dump().contains("\"120\""));
        device.click("btn_go");
        device.click("btn_ok");
        device.waitMs(4000); // its video, then a withdrawal needs WeChat, whose sign-in is refused
        device.click("btn_ok");
        assertEquals("微信绑定失败~", ShadowToast.getTextOfLatestToast());
        while (!(device.top() instanceof TaskMainActivity)) device.back();
        // Just over a minute on the task page brings the lucky packet.
        device.waitMs(61000);
        assertTrue(device.dump(), device.dump().contains("幸运红包"));
    }

    @Test
    public void doubledGoldShowsTheNewTotalWhenItsRequestIsSlow() throws Exception {
        task().waitMs(9000);
        device.click("btn_close");
        device.waitMs(3000);
        device.click("btn_close");
        device.js("javaScript", "method", "dailyTaskClick", "3");
        device.waitMs(4000);
        device.js("javaScript", "method", "addGold", ""); // 10 gold, 20 in all
        CountDownLatch slow = new CountDownLatch(1);
        // Keeps an IO task waiting until countDown, so the doubling request answers late.
        Manager.getInstance().runIo(() -> { try { slow.await(); } catch (InterruptedException e) { } });
        device.click("btn_ok"); // its video, closed while the doubling request waits
        device.waitMs(4000);
        slow.countDown();
        device.waitMs(1000);
        // 20 plus the doubled reward's extra 10 = 30; the total must show once the late answer
        // arrives.
        assertTrue(device.dump(), device.dump().contains("\"30=0.00元\""));
    }

    @Test
    public void aNewDayCountsFinishedTasksFromZero() throws Exception {
        // The stored day is not today, so the count must restart: the increment answers 0, not 8.
        TaskManager.dailyFinishCount = 7; // a process alive since yesterday
        TaskManager.dailyFinishDay = "20000101";
        assertEquals(0, TaskManager.incrementDailyFinish(started().app));
    }

    @Test
    public void aLuckyPacketAnsweredAfterThePageIsGoneOpensNothing() throws Exception {
        started();
        Field luck = TaskMainFragment.class.getDeclaredField("runnable");
        luck.setAccessible(true);
        ((Runnable) luck.get(new TaskMainFragment())).run(); // a page no longer attached
        device.waitMs(100);
    }
}
