/*
 * Exercises MultiDispatcher under Robolectric. Each test builds it from a kind number and a target
 * object, calls one of the many callback methods it implements, and then checks the effect on the
 * target or on the platform shadows. Kinds 2, 3, 4, 11 and 26 are tried explicitly, and the rest
 * use kind 0 with targets of different types. Tests that change shared static sets in EventFilters
 * clear them again before they finish.
 */
package app.dispatch;

import static android.net.NetworkCapabilities.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.location.*;
import android.net.*;
import android.os.*;
import android.view.View;
import api.*;
import app.CoreApp;
import backend.BackendContext;
import billing.*;
import binding.ResultListener;
import channel.*;
import collect.Container;
import com.google.android.gms.location.LocationResult;
import common.AppSettings;
import component.LazyProvider;
import concurrent.FailureValue;
import crypto.EngineWrapper;
import engine.Messenger;
import errors.UnexpectedStateException;
import events.EventHandler;
import filters.EventFilters;
import flow.StateHolder;
import futures.PendingFuture;
import geo.*;
import host.HostBinding;
import http.HttpRequest;
import inject.*;
import java.util.*;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Cipher;
import logging.EventLoggerImpl;
import manager.*;
import measurement.Measurement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import plugin.Reply;
import plugins.*;
import recycler.*;
import registry.Registration;
import reporting.ReportService;
import reports.*;
import request.ParcelableRequest;
import results.BillingOutcome;
import service.*;
import state.*;
import tasks.TaskCompletion;
import view.RenderView;

@RunWith(RobolectricTestRunner.class)
public class MultiDispatcherTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void kind2MakesBackendContext() {
        // Kind 2 wraps the provider's Context in a BackendContext, and the assertions pin both
        // helper kinds at 14.
        BackendContext backend = (BackendContext) new MultiDispatcher(2, new InstanceFactory(context)).get();
        assertSame(context, backend.context);
        assertEquals(14, backend.timeSource.kind);
        assertEquals(14, backend.factory.kind);
    }

    @Test
    public void kind4MakesHandlersOverOneSessionSourceFromKind3() {
        CoreApp app = new CoreApp();
        // The LazyProvider around the kind-3 dispatcher builds the SessionSource only once. That
        // is why two get calls on the kind-4 dispatcher return different handlers that share the
        // same source.
        MultiDispatcher handlers = new MultiDispatcher(4, new LazyProvider(new MultiDispatcher(3, new InstanceFactory(app))));
        SessionHandler handler = (SessionHandler) handlers.get();
        assertSame(app, handler.source.app);
        assertSame(handler.source, ((SessionHandler) handlers.get()).source);
    }

    @Test
    public void otherKindGivesPackageName() {
        DelegateFactory factory = new DelegateFactory();
        factory.delegate = new InstanceFactory(context);
        // When the package name is present, the dispatcher returns it unchanged.
        assertEquals(context.getPackageName(), new MultiDispatcher(0, factory).get());
        factory.delegate = new InstanceFactory(new ContextWrapper(context) {
            @Override
            public String getPackageName() {
                return null;
            }
        });
        // A null package name must raise a NullPointerException with the provider-style message
        // instead of returning null.
        Exception e = assertThrows(NullPointerException.class, () -> new MultiDispatcher(0, factory).get());
        assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
    }

    @Test
    public void kind26DeliversLastLocationOrStops() {
        LocationManager manager = context.getSystemService(LocationManager.class);
        LocationListener callback = location -> { };
        List<Object> calls = new ArrayList<>();
        LocationClient client = new LocationClient(manager, callback, calls::add);
        client.positionCallback = location -> calls.add("position");
        Location last = new Location("last");
        // Of the two locations, only the last one is delivered. Because the options set the flag,
        // that location also gains the altitude entry in its extras.
        new MultiDispatcher(26, LocationResult.create(List.of(new Location("a"), last))).onLocationResult(new LocationUpdateTarget(client, new LocationOptions(true)));
        assertTrue(last.getExtras().getBoolean("geolocator_use_mslAltitude"));
        LocationUpdateTarget target = new LocationUpdateTarget(client, null);
        // An empty result with null options must add nothing to calls.
        new MultiDispatcher(26, LocationResult.create(List.of())).onLocationResult(target);
        // Registering the platform listener first lets the final step prove that it gets removed.
        manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, callback, Looper.getMainLooper());
        client.positionCallback = null;
        client.errorCallback = calls::add;
        // With the position callback cleared, this delivery does not pass the location on. Instead
        // it removes the platform listener and reports error code 2 to the error callback.
        new MultiDispatcher(26, LocationResult.create(List.of(last))).onLocationResult(target);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
        // The expected order is: the first delivery, its position callback, then the error code.
        // The third call delivered no location.
        assertEquals(List.of(last, "position", 2), calls);
    }

    @Test
    public void otherKindReleasesRegistration() {
        ListenerKey key = new ListenerKey();
        ListenerManager manager = new ListenerManager();
        manager.listeners.put(key, "listener");
        Registration registration = new Registration(new ListenerHolder(key), manager);
        // A RegistrationOwner target treats any result as a release: the registration becomes
        // inactive and the manager drops its key.
        new MultiDispatcher(0, new RegistrationOwner(registration)).onLocationResult(null);
        assertFalse(registration.active);
        assertTrue(manager.listeners.isEmpty());
    }

    @Test
    public void bindingKeepsListenersAndActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        HostBinding binding = new HostBinding(activity);
        MultiDispatcher dispatcher = new MultiDispatcher(0, binding);
        ResultListener listener = new ResultListener() { };
        // addListener forwards to the binding's set, and getCurrentActivity returns the bound
        // activity.
        dispatcher.addListener(listener);
        assertEquals(Set.of(listener), binding.listeners);
        assertSame(activity, dispatcher.getCurrentActivity());
    }

    @Test
    public void eventSinkIsSetAndCleared() {
        ConnectivityChecker checker = new ConnectivityChecker(null);
        MultiDispatcher stream = new MultiDispatcher(0, new EventHandler(checker));
        EventEmitter sink = new EventEmitter() { };
        // setEventSink stores the sink on the checker, and onCancel sets it back to null.
        stream.setEventSink(null, sink);
        assertSame(sink, checker.eventSink);
        stream.onCancel();
        assertNull(checker.eventSink);
    }

    @Test
    public void checkAnswersActiveTransports() {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        MultiDispatcher checker = new MultiDispatcher(0, new ConnectivityChecker(manager));
        Invocation check = new Invocation("check");
        List<Object> answers = new ArrayList<>();
        Reply reply = new Reply() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        };
        ShadowConnectivityManager shadow = shadowOf(manager);
        // Each capability set changes the answer. In the cellular-and-VPN case, the answer order
        // follows the checker's transport order rather than the order the types were added.
        shadow.setNetworkCapabilities(manager.getActiveNetwork(), new Builder().addTransportType(TRANSPORT_WIFI).build());
        checker.checkConnectivity(check, reply);
        shadow.setNetworkCapabilities(manager.getActiveNetwork(), new Builder().addTransportType(TRANSPORT_CELLULAR).addTransportType(TRANSPORT_VPN).build());
        checker.checkConnectivity(check, reply);
        // With no active network info, the check answers none.
        shadow.setActiveNetworkInfo(null);
        checker.checkConnectivity(check, reply);
        // Any method name other than check is answered with notImplemented.
        checker.checkConnectivity(new Invocation("listen"), reply);
        assertEquals(List.of(List.of("wifi"), List.of("vpn", "mobile"), List.of("none"), "notImplemented"), answers);
    }

    @Test
    public void acceptSendsRequestOneWay() {
        List<Object> seen = new ArrayList<>();
        // The fake binder checks the descriptor, records the code and flags, and reads a presence
        // flag before the bundle. When the flag is zero, it records the bytes still unread and
        // throws.
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
                data.enforceInterface("service");
                seen.add(code + "," + flags);
                if (data.readInt() == 0) {
                    seen.add(data.dataAvail());
                    throw new RemoteException("no request");
                }
                seen.add(data.readBundle().getString("a"));
                return true;
            }
        };
        ServiceClient client = new ServiceClient(new ServiceProxy(binder, "service"));
        Bundle params = new Bundle();
        params.putString("a", "x");
        TaskCompletion completion = new TaskCompletion();
        // The request goes out as a transaction with code 1 and flags 1, and the completion is set
        // only after that call returns.
        new MultiDispatcher(0, new ParcelableRequest(params)).accept(client, completion);
        assertTrue(completion.task.complete);
        TaskCompletion failed = new TaskCompletion();
        // A null request writes only the zero flag, so the binder throws. The RemoteException
        // propagates out of accept and the completion stays unset.
        assertThrows(RemoteException.class, () -> new MultiDispatcher(0, null).accept(client, failed));
        assertFalse(failed.task.complete);
        // Expected: code and flags plus the bundle value from the first call, then code and flags
        // plus zero remaining bytes from the second.
        assertEquals(List.of("1,1", "x", "1,1", 0), seen);
    }

    @Test
    public void settingsLoadedSendsCachedReports() {
        ReportController controller = new ReportController();
        controller.uploader = new ReportUploader();
        controller.uploader.cached.put("s1", "crash");
        controller.config = new ReportConfig();
        controller.config.current = new ReportService();
        // A Container whose second value is a ReportController selects the settings-loaded role.
        MultiDispatcher startup = new MultiDispatcher(0, new Container(null, controller));
        // Null settings still return a completed task, but nothing is sent and the controller's
        // completion stays open.
        assertTrue(startup.onSettingsLoaded(null).complete);
        assertFalse(controller.completion.task.complete);
        // Real settings send the cached report once through ReportService, which writes one log
        // under its tag, and complete the controller's task.
        assertTrue(startup.onSettingsLoaded(new AppSettings()).complete);
        assertEquals(1, ShadowLog.getLogsForTag("ReportService").size());
        assertTrue(controller.completion.task.complete);
    }

    @Test
    public void digestGivesCipher() throws Exception {
        // digest passes the name to EngineWrapper without a provider, giving a Cipher for exactly
        // that transformation.
        Cipher cipher = (Cipher) new MultiDispatcher(0, new EngineWrapper()).digest("AES/GCM/NoPadding");
        assertEquals("AES/GCM/NoPadding", cipher.getAlgorithm());
    }

    @Test
    public void cursorTypeSetsSystemIcon() {
        RenderView view = new RenderView(context);
        // A Container whose first value is a view selects the cursor role.
        MultiDispatcher cursor = new MultiDispatcher(0, new Container(view, null));
        String[] kinds = {"click", "sparkle"};
        // Expected pointer icon types, in the same order as the cursor kinds above.
        int[] types = {1002, 1000};
        for (int i = 0; i < kinds.length; i++) {
            cursor.setCursorType(kinds[i]);
            assertEquals(types[i], view.getPointerIcon().getType());
        }
    }

    @Test
    public void createConnectionHoldsRequest() {
        Executor executor = Runnable::run;
        MultiDispatcher http = new MultiDispatcher(0, executor);
        // The URL string is opened into a connection that the request holds, along with a factory
        // of kind 4 and the dispatcher's executor.
        HttpRequest request = http.createConnection("http://localhost:8080/a", "POST", null, null);
        assertEquals("http://localhost:8080/a", request.connection.getURL().toString());
        assertEquals(4, request.factory.kind);
        assertSame(executor, request.executor);
        // A string that is not a URL is rejected with the fixed message about a malformed URL.
        Exception e = assertThrows(IllegalArgumentException.class, () -> http.createConnection("no url", "GET", null, null));
        assertEquals("Url is malformed.", e.getMessage());
    }

    @Test
    public void boundsReadLayoutAndItems() {
        ListLayout layout = new ListLayout(context);
        layout.setPadding(0, 10, 0, 16);
        View second = new View(context);
        for (View item : new View[] {new View(context), second}) {
            ItemLayoutParams params = new ItemLayoutParams(100, 0);
            params.setMargins(0, 4, 0, 6);
            params.decorInsets.set(0, 8, 0, 2);
            layout.addView(item, params);
        }
        // Laying out at 480 by 800 sets ListLayout.height to 800 through onSizeChanged.
        layout.layout(0, 0, 480, 800);
        MultiDispatcher bounds = new MultiDispatcher(0, layout);
        assertEquals(784, bounds.getScrollRange());
        assertEquals(10, bounds.getItemCount());
        assertSame(second, bounds.findViewById(1));
        // The second item's top is 24: 10 of padding, plus the first zero-height item's margins of
        // 4 and 6, plus its own top margin of 4. Taking away its 8 inset and 4 margin gives 12,
        // and adding its bottom inset of 2 and margin of 6 to its bottom of 24 gives 32.
        assertEquals(12, bounds.getDecoratedTop(second));
        assertEquals(32, bounds.getDecoratedBottom(second));
    }

    @Test
    public void eventLoggedUnlessReservedOrBlocked() {
        MultiDispatcher analytics = new MultiDispatcher(0, new EventLoggerImpl(new Measurement()));
        Bundle bundle = new Bundle();
        // The first call stamps _r with 1 on the empty bundle. The second call reuses that bundle,
        // which now carries a reserved key, and adds no log.
        analytics.logEventFromBundle(bundle);
        assertEquals(1L, bundle.getLong("_r"));
        analytics.logEventFromBundle(bundle);
        // Blocking an origin, or an event name below, also suppresses logging. Each set is cleared
        // straight away so later calls and tests start unblocked.
        EventFilters.blockedOrigins.add("clx");
        analytics.logEventFromBundle(new Bundle());
        EventFilters.blockedOrigins.clear();
        EventFilters.blockedEvents.add("_ae");
        analytics.logEventFromBundle(new Bundle());
        EventFilters.blockedEvents.clear();
        // Across all four calls, only one log reached Measurement.
        assertEquals(1, ShadowLog.getLogsForTag("Measurement").size());
    }

    @Test
    public void failureIsSetOnce() {
        PendingFuture future = new PendingFuture();
        AtomicInteger runs = new AtomicInteger();
        future.listeners.add(runs::incrementAndGet);
        MultiDispatcher failures = new MultiDispatcher(0, future);
        Exception first = new Exception("first");
        // The second setException loses the compare-and-set, so the first failure stays stored and
        // the listener runs only once.
        failures.setException(first);
        failures.setException(new Exception("second"));
        assertSame(first, ((FailureValue) future.value).exception);
        assertEquals(1, runs.get());
    }

    @Test
    public void stateFollowsProgressRules() {
        // Kind 11 with no target starts in the shared InitialState.
        MultiDispatcher progress = new MultiDispatcher(11);
        assertSame(InitialState.INSTANCE, progress.getState());
        IdleState idle = new IdleState();
        ProgressState forty = new ProgressState(40);
        ProgressState sixty = new ProgressState(60);
        DoneState done = new DoneState();
        // Progress only moves forward: 30 after 40 is ignored, and once done, even idle is
        // ignored, as the expected states show.
        State[] updates = {idle, forty, new ProgressState(30), sixty, done, idle};
        State[] states = {idle, forty, forty, sixty, done, done};
        for (int i = 0; i < updates.length; i++) {
            progress.updateState(updates[i]);
            assertSame(states[i], progress.getState());
        }
        // A State subclass outside the known ones makes updateState throw
        // UnexpectedStateException.
        MultiDispatcher odd = new MultiDispatcher(11, new StateHolder(new State(50) { }));
        assertThrows(UnexpectedStateException.class, () -> odd.updateState(idle));
    }

    @Test
    public void purchasesUpdateSentOnChannel() {
        Codec codec = PurchasesCallbackApi.codec.getValue();
        Messenger messenger = new Messenger();
        List<List> sent = new ArrayList<>();
        // The handler registered under the purchases-updated channel name decodes what arrives
        // with the same shared Codec and returns a null reply.
        messenger.handlers.put("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", message -> {
            sent.add((List) codec.decode(message));
            return null;
        });
        // The update arrives as a list whose first element is a PurchasesUpdate. Its billing
        // result holds the code and message, and its purchases are copied in order.
        new MultiDispatcher(0, new PurchasesCallbackApi(messenger)).notifyPurchasesUpdated(new BillingOutcome(0, "ok"), List.of("p1", "p2"));
        PurchasesUpdate update = (PurchasesUpdate) sent.get(0).get(0);
        assertEquals(List.of(0, "ok"), update.billingResult);
        assertEquals(List.of("p1", "p2"), update.purchases);
    }
}
