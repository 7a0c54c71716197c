/*
 * Tests the proxy under Robolectric by checking the arguments EgSDK recorded and the values the
 * callbacks appended to one results list. Posted work runs by idling the main looper. The
 * server-query tests start a GameServer on the port of server_url and poll with await. SGGameProxy
 * is one shared instance, so setUp resets the role map, EgSDK's login and pay flags and the stored
 * level. Tests that change SGVar.channel or the settings put them back in finally.
 */
package com.bririrex.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bririrex.game.interf.SGRoleCallBackInf;
import com.bririrex.game.interf.SGUserListenerInf;
import com.bririrex.game.model.SGMoney;
import com.bririrex.game.model.SGPayParam;
import com.bririrex.game.model.SGResult;
import com.bririrex.game.model.SGRoleParam;
import com.bririrex.game.model.SGVar;
import com.bririrex.game.utils.SGLog;
import com.easygame.union.api.EgSDK;
import com.easygame.union.api.OnLogoutListener;
import com.easygame.union.api.RoleInfo;
import com.sun.net.httpserver.HttpServer;

import gameserver.GameServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Robolectric supplies the Android classes and a main looper the tests advance by hand.
 */
@RunWith(RobolectricTestRunner.class)
public class SGGameProxyTest {
    /**
     * The same object in every test, so anything setUp does not reset carries over to the next
     * test.
     */
    private final SGGameProxy proxy = SGGameProxy.instance();
    /**
     * Collects callback values in arrival order; onLogin adds the thread before the result, so one
     * login fills two slots.
     */
    private final List<Object> results = new ArrayList<>();
    private Activity activity;
    /**
     * Set only by startServer; tearDown stops it so the port is free for the next test.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).create().get();
        // These resets undo state a previous test may have left in static fields or the shared
        // proxy: no logged-in user, no payment made, no role map, level "1".
        EgSDK.userId = null;
        EgSDK.paid = false;
        proxy.setRoleMap(null);
        MUserManagerImpl.userLevel = "1";
        proxy.userManager.setUserListener(activity, new SGUserListenerInf() {
            @Override
            public void onLogin(SGResult result) {
                // Records the calling thread so the login test can check that the result arrives
                // on the test's own thread.
                results.add(Thread.currentThread());
                results.add(result);
            }

            @Override
            public void onLogout(SGResult result) {
                results.add(result);
            }
        });
        // Init results land in the same list as everything else, so tests that call onCreate see
        // SGResult.succ first.
        proxy.setInitCallBack(results::add);
    }

    @After
    public void tearDown() {
        // Stops with no delay; a test that never started a server leaves this null.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Role map with the four keys the proxy reads; the tests expect zoneId and zoneName to reach
     * the SDK as serverId and serverName.
     */
    private static HashMap<String, String> role() {
        HashMap<String, String> map = new HashMap<>();
        map.put("zoneId", "z1");
        map.put("zoneName", "Zone One");
        map.put("roleId", "r1");
        map.put("roleName", "Hero");
        return map;
    }

    /**
     * Values map of the RoleInfo passed as argument arg in the latest EgSDK call with that name.
     */
    private static Map<String, Object> last(String call, int arg) {
        return ((RoleInfo) EgSDK.last(call)[arg]).values;
    }

    /**
     * onUpgrade also records how many EgSDK calls existed at that moment, which shows whether the
     * callback ran before the SDK call.
     */
    private SGRoleParam roleParam(String level) {
        return new SGRoleParam(level, new SGRoleCallBackInf() {
            @Override
            public void onCreate(SGResult result) {
                results.add(result);
            }

            @Override
            public void onUpgrade(SGResult result) {
                results.add(EgSDK.calls.size());
                results.add(result);
            }
        });
    }

    /**
     * Order o1 for Gems whose pay result goes straight into results.
     */
    private SGPayParam order(long fen) {
        return new SGPayParam("o1", "Gems", new SGMoney(fen), results::add);
    }

    /**
     * Runs on what the application start did, before any test body: the application is an
     * SGApplication, debug logging is on, and onApplicationCreate was recorded with that same
     * application.
     */
    @Test
    public void startTurnsDebugOnAndStartsTheSdkApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SGApplication);
        assertTrue(SGLog.isDebug);
        assertSame(RuntimeEnvironment.getApplication(), EgSDK.last("onApplicationCreate")[0]);
    }

    @Test
    public void initStartsTheSdkReadsTheSettingsAndReportsSuccess() {
        // onCreate must start the SDK, register a logout listener and report init, and results
        // must hold exactly SGResult.succ.
        proxy.activityStub.onCreate(activity);
        assertSame(activity, EgSDK.last("onActivityCreate")[0]);
        assertTrue(EgSDK.last("setOnLogoutListener")[0] instanceof OnLogoutListener);
        assertEquals("jwan", SGVar.channel);
        // server_url points at a local address, which startServer relies on for its port.
        assertTrue(proxy.mProperties.getProperty("server_url").startsWith("http://127.0.0.1:"));
        assertEquals(List.of(SGResult.succ), results);
    }

    @Test
    public void lifecycleReachesTheSdkAndTheRestStaysInTheBase() {
        Intent intent = new Intent("game");
        int before = EgSDK.calls.size();
        // A fresh JWANActivityStubImpl, not the proxy's, has been given no activity yet, so
        // onNewIntent must add no call.
        new JWANActivityStubImpl().onNewIntent(intent);
        assertEquals("no activity before onCreate", before, EgSDK.calls.size());

        proxy.activityStub.onCreate(activity);
        proxy.activityStub.onStart(activity);
        proxy.activityStub.onRestart(activity);
        proxy.activityStub.onResume(activity);
        proxy.activityStub.onPause(activity);
        proxy.activityStub.onStop(activity);
        proxy.activityStub.onDestroy(activity);
        proxy.activityStub.onActivityResult(activity, 7, Activity.RESULT_OK, intent);
        proxy.activityStub.onNewIntent(intent);
        // Each of these forwards the activity as its only recorded argument.
        for (String call : new String[]{"onActivityStart", "onActivityRestart", "onActivityResume",
                "onActivityPause", "onActivityStop", "onActivityDestroy"}) {
            assertSame(call, activity, EgSDK.last(call)[0]);
        }
        // onActivityResult passes all four arguments in order; onNewIntent is sent with the
        // activity kept from onCreate plus the intent.
        assertEquals(List.of(activity, 7, Activity.RESULT_OK, intent), List.of(EgSDK.last("onActivityResult")));
        assertEquals(List.of(activity, intent), List.of(EgSDK.last("onActivityNewIntent")));

        // None of these reach EgSDK, so the call count before and after must match.
        before = EgSDK.calls.size();
        proxy.activityStub.onConfigurationChanged(activity);
        proxy.activityStub.onBackPressed();
        proxy.activityStub.onRequestPermissionsResult(1, new String[]{"p"}, new int[]{0});
        proxy.activityStub.applicationInit(activity);
        proxy.activityStub.applicationDestroy(activity);
        assertEquals(before, EgSDK.calls.size());
    }

    @Test
    public void loginGivesTheLoginStringOnTheCallersThread() throws Exception {
        EgSDK.userId = "u1";
        // Each '+' in the token comes back replaced by a fixed text in the login JSON.
        EgSDK.token = "a+b+c";
        proxy.userManager.login(activity, null);
        assertSame(activity, EgSDK.last("invokeLogin")[0]);
        // Right after login nothing has arrived, because the result waits in the main looper until
        // idle().
        assertTrue("relayed through the caller's looper", results.isEmpty());
        shadowOf(getMainLooper()).idle();
        // Slot 0 is the thread recorded by onLogin, and slot 1 is the result, whose message and
        // extra message hold the same JSON.
        assertSame(Thread.currentThread(), results.get(0));
        SGResult result = (SGResult) results.get(1);
        assertEquals(1000, result.getCode());
        JSONObject data = new JSONObject(result.getMsg());
        assertEquals("u1", data.getString("uid"));
        assertEquals("alinYouSPRblinYouSPRc", data.getString("token"));
        assertEquals(result.getMsg(), result.getExtMsg());
    }

    @Test
    public void failedLoginGivesUnknown() {
        // setUp left EgSDK.userId null, so login reports the shared SGResult.unknown in slot 1.
        proxy.userManager.login(activity, null);
        shadowOf(getMainLooper()).idle();
        assertSame(SGResult.unknown, results.get(1));
    }

    @Test
    public void logoutAskedForOrTheSdksOwnReachesTheListener() {
        proxy.activityStub.onCreate(activity);
        // Drops the init success that onCreate added, so only logout results remain.
        results.clear();
        proxy.userManager.logout(activity, null);
        assertSame(activity, EgSDK.last("invokeLogout")[0]);
        ((OnLogoutListener) EgSDK.last("setOnLogoutListener")[0]).onLogout(new Bundle());
        // The requested logout and the SDK-started one, made by calling the registered listener
        // directly, must each give succ.
        assertEquals(List.of(SGResult.succ, SGResult.succ), results);
    }

    @Test
    public void roleCreateOnlyAnswersSuccess() {
        // roleCreate answers succ at once and makes no SDK call.
        int before = EgSDK.calls.size();
        proxy.userManager.roleCreate(activity, roleParam("1"));
        assertEquals(List.of(SGResult.succ), results);
        assertEquals(before, EgSDK.calls.size());
    }

    @Test
    public void roleUpgradeAnswersFirstThenSendsTheNewLevelThatExitAndPayCarry() {
        proxy.setRoleMap(role());
        int before = EgSDK.calls.size();
        proxy.userManager.roleUpgrade(activity, roleParam("7"));
        // The first value is the call count seen inside onUpgrade; it equals before, so the
        // callback ran before onRoleInfoChange was recorded.
        assertEquals(List.of(before, SGResult.succ), results);
        assertEquals(Map.of("roleId", "r1", "roleName", "Hero", "roleLevel", "7",
                "serverId", "z1", "serverName", "Zone One"), last("onRoleInfoChange", 0));

        // The upgraded level 7 is kept and sent again with exit and pay.
        proxy.exiter.exit(activity, () -> { });
        assertEquals("7", last("invokeExit", 1).get("roleLevel"));
        proxy.charger.payFixed(activity, order(100));
        assertEquals("7", last("invokePay", 1).get("roleLevel"));
    }

    @Test
    public void roleUpgradeWithoutRoleDataSendsNothing() {
        // Without a role map nothing reaches the SDK and the stored level stays "1", but the
        // callback still gets succ.
        int before = EgSDK.calls.size();
        proxy.userManager.roleUpgrade(activity, roleParam("7"));
        assertEquals(List.of(before, SGResult.succ), results);
        assertEquals(before, EgSDK.calls.size());
        assertEquals("1", MUserManagerImpl.userLevel);
    }

    @Test
    public void enterGameSendsTheRoleAndKeepsItsLevel() {
        Bundle bundle = new Bundle();
        bundle.putString("zoneId", "z2");
        bundle.putString("zoneName", "Zone Two");
        bundle.putString("roleId", "r2");
        bundle.putString("roleName", "Mage");
        bundle.putString("roleLevel", "12");
        // submitExtendData takes the whole role, roleLevel included, from the bundle, sends it as
        // onEnterGame and stores that level.
        proxy.userManager.submitExtendData(activity, bundle);
        assertEquals(Map.of("roleId", "r2", "roleName", "Mage", "roleLevel", "12",
                "serverId", "z2", "serverName", "Zone Two"), last("onEnterGame", 0));
        assertEquals("12", MUserManagerImpl.userLevel);
    }

    @Test
    public void fixedPaySendsTheOrderOnTheUiThread() throws Exception {
        proxy.setRoleMap(role());
        int before = EgSDK.calls.size();
        // payFixed is called from a non-UI thread; after join the SDK has no new call, because the
        // pay waits in the main looper until idle().
        Thread game = new Thread(() -> proxy.charger.payFixed(activity, order(650)));
        game.start();
        game.join();
        assertEquals("not before the UI thread runs", before, EgSDK.calls.size());
        shadowOf(getMainLooper()).idle();
        // With order(650) the SDK gets price 6 and priceUnit 0, the level "1" from setUp, and the
        // order id as orderId, ext1 and ext2.
        Map<String, Object> expected = new HashMap<>(Map.of("roleId", "r1", "roleName", "Hero",
                "roleLevel", "1", "serverId", "z1", "serverName", "Zone One"));
        expected.putAll(Map.of("price", 6, "priceUnit", 0, "orderId", "o1", "ext1", "o1", "ext2", "o1"));
        assertEquals(expected, last("invokePay", 1));
        // EgSDK.paid is false here, so the pay result is SGResult.unknown.
        assertEquals(List.of(SGResult.unknown), results);
    }

    @Test
    public void paidPayGivesSuccessAndNoRoleDataSendsNothingAndGivesUnknown() {
        // Without a role map no pay reaches the SDK and the answer is unknown even though paid is
        // set.
        EgSDK.paid = true;
        int before = EgSDK.calls.size();
        proxy.charger.payFixed(activity, order(100));
        assertEquals(before, EgSDK.calls.size());
        assertEquals(List.of(SGResult.unknown), results);

        // With a role map and paid set, the answer is succ, appended after the first unknown.
        proxy.setRoleMap(role());
        proxy.charger.payFixed(activity, order(100));
        assertEquals(List.of(SGResult.unknown, SGResult.succ), results);
    }

    @Test
    public void unfixedPayIsNotOfferedAndThereAreNoChannelPayParams() {
        // payUnFixed answers code -990000 and getChannelPayParams returns null.
        proxy.charger.payUnFixed(activity, order(100));
        assertEquals(-990000, ((SGResult) results.get(0)).getCode());
        assertNull(proxy.charger.getChannelPayParams(order(100)));
    }

    @Test
    public void exitCarriesTheRoleAndAnswersTheGame() {
        // Without zoneName, serverName is sent as the text "null"; the level is setUp's "1".
        HashMap<String, String> role = role();
        role.remove("zoneName");
        proxy.setRoleMap(role);
        proxy.exiter.exit(activity, () -> results.add("exit"));
        assertEquals(Map.of("roleId", "r1", "roleName", "Hero", "roleLevel", "1",
                "serverId", "z1", "serverName", "null"), last("invokeExit", 1));

        // With no role map, the exit call carries null where the role would go; the exit callback
        // still runs both times.
        proxy.setRoleMap(null);
        proxy.exiter.exit(activity, () -> results.add("exit"));
        assertEquals(Arrays.asList(activity, null), Arrays.asList(EgSDK.last("invokeExit")));
        assertEquals(List.of("exit", "exit"), results);
        assertTrue(proxy.exiter.has3rdExitView(activity));
    }

    @Test
    public void userCenterAccountChangeFloatMenuAndOperationDataAreNotOffered() {
        int before = EgSDK.calls.size();
        proxy.userManager.userCenter(activity);
        proxy.userManager.changeAccount(activity, new Bundle());
        proxy.userManager.showFloatMenu(activity);
        proxy.userManager.hideFloatMenu(activity);
        proxy.userManager.reportOptData(activity, roleParam("3"));
        assertFalse(proxy.userManager.isHasUserCenter());
        assertFalse(proxy.userManager.isSupportChangeAccount());
        assertEquals(before, EgSDK.calls.size());
        assertTrue(results.isEmpty());
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 s in all), idling the main looper each time so
     * posted results run, then asserts the condition.
     */
    private void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void startServer(String server) throws Exception {
        int port = Integer.parseInt(proxy.mProperties.getProperty("server_url").split("[:/]+")[2]);
        // The tests later expect "android" as the proxy's platform and the given value as the
        // reported server.
        this.server = GameServer.start(port, "android", server);
    }

    @Test
    public void serverQueryReportsTheServerAndKeepsPlatformAndIp() throws Exception {
        startServer("s1");
        // The message holds only the server as JSON; platform and ip stay in the proxy's fields.
        proxy.getServerInfo(results::add);
        await(() -> !results.isEmpty());
        SGResult result = (SGResult) results.get(0);
        assertEquals(1000, result.getCode());
        assertEquals("s1", new JSONObject(result.getMsg()).getString("server"));
        assertEquals("android", proxy.platform);
        assertEquals("127.0.0.1", proxy.ip);
    }

    @Test
    public void serverQueryTakesLeniusServerSettingAndFallsBackWithoutServer() throws Exception {
        // An empty server makes ServerQueryResult send the fallback, which getServerInfo sets to
        // SGResult.unknown.
        startServer("");
        proxy.getServerInfo(results::add);
        await(() -> !results.isEmpty());
        assertSame(SGResult.unknown, results.get(0));

        // For channel leniu, a server setting replaces the answer's empty value.
        SGVar.channel = "leniu";
        proxy.mProperties.setProperty("server", "s9");
        try {
            proxy.getServerInfo(results::add);
            await(() -> results.size() == 2);
        } finally {
            // Restores the channel and removes the setting even if the wait fails, since SGVar and
            // the proxy are shared with later tests.
            SGVar.channel = proxy.mProperties.getProperty("channel");
            proxy.mProperties.remove("server");
        }
        assertEquals("{\"server\":\"s9\"}", ((SGResult) results.get(1)).getMsg());
    }

    @Test
    public void serverQueryTriesThreeTimesThreeSecondsApartThenReports() throws Exception {
        // No server is running, so the first try cannot connect and failedTries becomes 1.
        proxy.getServerInfo(results::add);
        await(() -> proxy.failedTries == 1);
        // 2999 ms leaves the 3000 ms retry pending; the sleep gives any early try time to finish
        // before the count is checked.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals("no new try before 3 s", 1, proxy.failedTries);
        // The last millisecond fires the retry, which fails and makes the count 2.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        await(() -> proxy.failedTries == 2);
        // After another 3 s the third failure sets the count back to 0 and reports the connect
        // error.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> !results.isEmpty());
        SGResult result = (SGResult) results.get(0);
        assertFalse(result.isOK());
        assertTrue(result.getMsg(), result.getMsg().contains("Connect"));
        assertEquals(0, proxy.failedTries);

        // A new round starts at 1; with a server up before the retry fires, the second try
        // succeeds and the count returns to 0.
        proxy.getServerInfo(results::add);
        await(() -> proxy.failedTries == 1);
        startServer("s1");
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> results.size() == 2);
        assertEquals("a success starts the count again", 0, proxy.failedTries);
    }
}
