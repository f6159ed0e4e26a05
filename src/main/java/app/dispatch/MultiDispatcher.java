/*
 * Gathers many unrelated callbacks, providers and helpers in one class; its behaviour depends on
 * which interface method is called and, for get() and onLocationResult(), on the integer kind.
 * Each instance holds one delegate fixed at construction, and most methods cast that delegate to
 * the type they need, so an instance only works through the methods that match its delegate. The
 * int-only constructor creates a fresh delegate chosen by kind, the two-argument constructor takes
 * one from the caller, and the boolean constructor wraps an AtomicBoolean. updateState and
 * getState share a StateHolder delegate and coordinate through compare-and-set.
 */
package app.dispatch;

import analytics.EventListener;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;
import android.view.PointerIcon;
import android.view.View;

import api.ListenerKey;
import api.Notifier;
import api.RemoteCall;

import app.CoreApp;

import backend.BackendContext;

import billing.PurchasesCallbackApi;
import billing.PurchasesUpdate;
import billing.ReplyHandler;

import binding.ActivityBinding;
import binding.ResultListener;

import callbacks.ErrorCallback;

import channel.CallHandler;
import channel.EventEmitter;
import channel.Invocation;
import channel.StreamListener;

import checks.Checks;

import clock.TimeSource;

import collect.Container;
import collect.FixedList;

import collections.ListUtils;

import com.google.android.gms.location.LocationResult;

import common.AppSettings;
import common.Symbol;

import component.ComponentProvider;
import component.LazyProvider;

import concurrent.FailureValue;
import concurrent.FutureBase;

import convert.Converters;

import crypto.EngineFactory;
import crypto.EngineWrapper;

import errors.UnexpectedStateException;

import events.EventHandler;

import filters.EventFilters;

import flow.StateHolder;

import functions.ResultAdapter;

import futures.PendingFuture;

import geo.DefaultFactory;
import geo.LocationClient;
import geo.LocationUpdateTarget;

import host.HostBinding;

import http.HttpRequest;
import http.RequestListener;

import inject.DelegateFactory;
import inject.InstanceFactory;
import inject.Provider;

import internal.NullSymbols;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.NoSuchPaddingException;

import logging.EventLoggerImpl;

import manager.RegistrationOwner;

import maps.CompactMap;

import messaging.ChannelClient;

import mouse.IconMap;
import mouse.PointerView;

import network.RequestPayload;

import plugin.Reply;

import plugins.ConnectivityChecker;
import plugins.EmptyCallback;
import plugins.SessionComponents;
import plugins.SessionHandler;
import plugins.SessionSource;

import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import recycler.ListLayout;

import registry.Registration;

import reports.ReportController;

import request.ParcelableRequest;

import results.BillingOutcome;
import results.TaskResults;

import service.ServiceClient;
import service.ServiceProxy;

import state.DoneState;
import state.IdleState;
import state.InitialState;
import state.ProgressState;
import state.State;

import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.TaskCompletion;

import text.ChannelNames;

import view.RenderView;

public final class MultiDispatcher implements Provider, ComponentProvider, EngineFactory, RemoteCall, BoundsCallback, EventListener, ResultContinuation, StreamListener, Notifier, ActivityBinding, CallHandler {
    public static volatile MultiDispatcher instance;
    /**
     * The one collaborator for this instance; if its runtime type does not match the method being
     * called, the cast in that method throws ClassCastException.
     */
    public final Object delegate;
    /**
     * Chooses the branch in get() and onLocationResult(); the boolean constructor sets it to 12,
     * and the other methods ignore it.
     */
    public final int kind;

    /**
     * Kinds 10, 11, 15 and 23 get an AtomicInteger at zero, a StateHolder starting at
     * InitialState, a synchronized CompactMap and an insertion-ordered LinkedHashMap; any other
     * kind gets a HashSet. Of these, only kind 11 gives a delegate that updateState and getState
     * can use.
     */
    public MultiDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 10:
                this.delegate = new AtomicInteger(0);
                return;
            case 11:
                this.delegate = new StateHolder(InitialState.INSTANCE);
                return;
            case 15:
                this.delegate = Collections.synchronizedMap(new CompactMap(0));
                return;
            case 23:
                this.delegate = new LinkedHashMap<>();
                return;
            default:
                this.delegate = new HashSet<>();
                return;
        }
    }

    public MultiDispatcher(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public MultiDispatcher(boolean value) {
        this.kind = 12;
        this.delegate = new AtomicBoolean(value);
    }

    /**
     * Because the cast to T is erased, the throwable, checked or not, propagates unchanged and
     * unwrapped; the RuntimeException return type only lets callers write throw rethrow(th) so the
     * compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public Object get() {
        int kind = this.kind;
        Object delegate = this.delegate;
        // Kinds 2, 3 and 4 build objects from an InstanceFactory or LazyProvider delegate; every
        // other kind treats the delegate as a DelegateFactory of Context and returns that
        // Context's package name.
        switch (kind) {
            case 2: {
                Context context = (Context) ((InstanceFactory) delegate).instance;
                TimeSource timeSource = new TimeSource(14);
                DefaultFactory factory = new DefaultFactory(14);
                return new BackendContext(context, timeSource, factory);
            }
            case 3: {
                CoreApp app = (CoreApp) ((InstanceFactory) delegate).instance;
                return SessionComponents.create(app);
            }
            case 4: {
                SessionSource source = (SessionSource) ((LazyProvider) delegate).get();
                return new SessionHandler(source);
            }
            default: {
                String packageName = ((Context) ((DelegateFactory) delegate).get()).getPackageName();
                // A null package name is turned into a NullPointerException rather than returned,
                // because this provider is declared not to yield null.
                if (packageName == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
        }
    }

    @Override
    public void onLocationResult(Object value) {
        // Kind 26 treats the delegate as the LocationResult and the argument as the target that
        // receives it; other kinds instead deactivate the registration held by a RegistrationOwner
        // delegate.
        switch (this.kind) {
            case 26: {
                LocationUpdateTarget target = (LocationUpdateTarget) value;
                LocationResult locationResult = (LocationResult) this.delegate;
                // Holding the target's lock makes the positionCallback check and the later calls
                // on it happen under one lock.
                synchronized (target) {
                    // With no position callback registered, updates are stopped by removing the
                    // client's callback from the provider, and the error callback, if one exists,
                    // receives code 2.
                    if (target.client.positionCallback == null) {
                        Log.e("FlutterGeolocator", "LocationCallback was called with empty locationResult or no positionChangedCallback was registered.");
                        LocationClient client = target.client;
                        client.provider.removeUpdates(client.callback);
                        ErrorCallback errorCallback = target.client.errorCallback;
                        if (errorCallback != null) {
                            errorCallback.onError(2);
                        }
                    } else {
                        List<Location> list = locationResult.getLocations();
                        // The most recent location is the last one in the result.
                        Location location = list.isEmpty() ? null : list.get(list.size() - 1);
                        if (location != null) {
                            // The extras are set to Bundle.EMPTY first, so that getExtras is
                            // non-null when the altitude flag is written below.
                            if (location.getExtras() == null) {
                                location.setExtras(Bundle.EMPTY);
                            }
                            if (target.options != null) {
                                location.getExtras().putBoolean("geolocator_use_mslAltitude", target.options.useMslAltitude);
                            }
                            // The listener is notified before the position callback, and both
                            // receive the same Location, which already carries the flag.
                            target.client.listener.onLocation(location);
                            target.client.positionCallback.onPositionChanged(location);
                        }
                    }
                }
                return;
            }
            default: {
                LocationUpdateTarget target = (LocationUpdateTarget) value;
                Registration registration = ((RegistrationOwner) this.delegate).registration;
                ListenerKey key;
                // Clearing the active flag and reading the key happen under the registration's
                // lock, so the release uses the key seen at deactivation; the release itself runs
                // outside the lock.
                synchronized (registration) {
                    registration.active = false;
                    key = registration.holder.key;
                }
                if (key != null) {
                    registration.manager.release(key, 2441);
                }
                return;
            }
        }
    }

    @Override
    public void addListener(ResultListener listener) {
        ((HostBinding) this.delegate).addListener(listener);
    }

    @Override
    public void setEventSink(Object arguments, EventEmitter eventEmitter) {
        ((EventHandler) this.delegate).plugin.eventSink = eventEmitter;
    }

    @Override
    public void onCancel() {
        ((EventHandler) this.delegate).plugin.eventSink = null;
    }

    @Override
    public void checkConnectivity(Invocation call, Reply result) {
        // Only a call named check is answered, with the connection types built from the active
        // network's capabilities; every other method name gets notImplemented.
        if ("check".equals(call.method)) {
            ConnectivityManager connectivityManager = ((ConnectivityChecker) this.delegate).connectivityManager;
            result.success(ConnectivityChecker.getConnectionTypes(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
            return;
        }
        result.notImplemented();
    }

    @Override
    public void accept(Object client, Object taskCompletion) {
        // Any failure, including checked exceptions from transact, leaves through rethrow
        // unwrapped, and in that case the completion is never set.
        try {
            TaskCompletion completion = (TaskCompletion) taskCompletion;
            ServiceProxy proxy = ((ServiceClient) client).getService();
            ParcelableRequest request = (ParcelableRequest) this.delegate;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            // A leading 0/1 marks whether the request is present.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                // One-way transaction, no reply parcel.
                proxy.remote.transact(1, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // The parcel is recycled even when transact throws, which returns it to the pool.
                parcel.recycle();
            }
            completion.setResult(null);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public PendingTask onSettingsLoaded(Object obj) {
        AppSettings settings = (AppSettings) obj;
        Container container = (Container) this.delegate;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return TaskResults.completed(null);
        }
        ReportController controller = (ReportController) container.second;
        // ensureReady is called before the uploader is used, and the completion is signalled only
        // after upload returns.
        ReportController.ensureReady(controller);
        controller.uploader.upload(null, controller.config.current);
        controller.completion.complete(null);
        return TaskResults.completed(null);
    }

    @Override
    public Object digest(String algorithm) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((EngineWrapper) this.delegate).getInstance(algorithm, null);
    }

    public void setCursorType(String cursor) {
        // Looks the cursor name up in a static table shared by every instance, then sets the
        // matching system pointer icon on the view.
        PointerView pointerView = (PointerView) ((Container) this.delegate).first;
        // The table is built on the first call and reused afterwards.
        if (Container.pointerIcons == null) {
            IconMap icons = new IconMap(0);
            icons.put("alias", 1010);
            icons.put("allScroll", 1013);
            icons.put("basic", 1000);
            icons.put("cell", 1006);
            icons.put("click", 1002);
            icons.put("contextMenu", 1001);
            icons.put("copy", 1011);
            icons.put("forbidden", 1012);
            icons.put("grab", 1020);
            icons.put("grabbing", 1021);
            icons.put("help", 1003);
            // Several names share an id: move and allScroll both map to 1013, and resizeLeft,
            // resizeRight, resizeLeftRight and resizeColumn all map to 1014.
            icons.put("move", 1013);
            icons.put("none", 0);
            icons.put("noDrop", 1012);
            icons.put("precise", 1007);
            icons.put("text", 1008);
            icons.put("resizeColumn", 1014);
            icons.put("resizeDown", 1015);
            icons.put("resizeDownLeft", 1016);
            icons.put("resizeDownRight", 1017);
            icons.put("resizeLeft", 1014);
            icons.put("resizeLeftRight", 1014);
            icons.put("resizeRight", 1014);
            icons.put("resizeRow", 1015);
            icons.put("resizeUp", 1015);
            icons.put("resizeUpDown", 1015);
            icons.put("resizeUpLeft", 1017);
            icons.put("resizeUpRight", 1016);
            icons.put("resizeUpLeftDownRight", 1017);
            icons.put("resizeUpRightDownLeft", 1016);
            icons.put("verticalText", 1009);
            icons.put("wait", 1004);
            icons.put("zoomIn", 1018);
            icons.put("zoomOut", 1019);
            Container.pointerIcons = icons;
        }
        // Unknown cursor kinds fall back to the basic arrow.
        int iconType = Container.pointerIcons.getOrDefault(cursor, 1000);
        // For example, grab resolves to 1020 and an unlisted name such as spinner resolves to
        // 1000; the view is cast to RenderView only to get its Context.
        pointerView.setPointerIcon(PointerIcon.getSystemIcon(((RenderView) pointerView).getContext(), iconType));
    }

    /**
     * Opens the connection at once but sends nothing; the returned HttpRequest receives the
     * connection, method, payload, listener and the delegate, which serves as its Executor.
     */
    public HttpRequest createConnection(String url, String method, RequestPayload payload, RequestListener listener) {
        HttpURLConnection connection;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException("Url is malformed.", e);
        } catch (IOException e) {
            throw new IllegalStateException("Http connection could not be created.", e);
        }
        return new HttpRequest(connection, method, payload, listener, new DefaultFactory(4), (Executor) this.delegate);
    }

    @Override
    public void logEventFromBundle(Bundle bundle) {
        EventLoggerImpl logger = (EventLoggerImpl) this.delegate;
        if (EventFilters.blockedOrigins.contains("clx") || EventFilters.blockedEvents.contains("_ae")) {
            return;
        }
        FixedList reservedKeys = EventFilters.reservedKeys;
        int length = reservedKeys.size;
        int i = 0;
        // The event is only logged when the bundle carries none of the reserved keys.
        while (true) {
            if (i >= length) {
                // The _r marker is added to the caller's bundle in place, and only after every
                // reserved key has been checked. For example, with reserved keys [a, b] and a
                // bundle that holds b, the loop returns at i = 1 and nothing is logged.
                bundle.putLong("_r", 1L);
                logger.measurement.logEvent("clx", "_ae", bundle);
                return;
            } else if (bundle.containsKey((String) reservedKeys.get(i))) {
                return;
            } else {
                i++;
            }
        }
    }

    /**
     * Fails the future only if it has no value yet: the swap from null to the failure does not
     * succeed once a result is set, and then nothing happens, so the first completion wins.
     */
    public void setException(Exception exception) {
        PendingFuture future = (PendingFuture) this.delegate;
        FailureValue failure = new FailureValue(exception);
        if (FutureBase.HELPER.casValue(future, null, failure)) {
            // complete runs only for the call whose swap succeeded.
            FutureBase.complete(future);
        }
    }

    /**
     * Idle and initial states are always replaced; a progress state is replaced only by a new
     * state with greater progress; a done state is kept; any other state throws. For example,
     * current progress 40 with new progress 30 stays at 40, while new progress 60 swaps in.
     */
    public void updateState(State newState) {
        StateHolder holder = (StateHolder) this.delegate;
        Object current;
        Object next;
        // Retries until the swap succeeds against a concurrent update.
        do {
            current = holder.getValue();
            State currentState = (State) current;
            next = currentState;
            if (!(next instanceof IdleState) && !Checks.areEqual(next, InitialState.INSTANCE)) {
                if (!(next instanceof ProgressState)) {
                    if (!(next instanceof DoneState)) {
                        throw new UnexpectedStateException(2);
                    }
                } else if (newState.progress > currentState.progress) {
                    next = newState;
                }
            } else {
                next = newState;
            }
            // Both sides of the compare-and-set use a shared null marker in place of null, so a
            // null read and a null target compare against the same value.
            Symbol nullSymbol = NullSymbols.NULL;
            if (current == null) {
                current = nullSymbol;
            }
            if (next == null) {
                next = nullSymbol;
            }
        } while (!holder.compareAndSet(current, next));
    }

    public State getState() {
        // Reads the current value once, without any retry or lock.
        return (State) ((StateHolder) this.delegate).getValue();
    }

    public void notifyPurchasesUpdated(BillingOutcome billingOutcome, List list) {
        // Converts the billing result and the purchase list into one update, then sends it,
        // wrapped by ListUtils.wrap, on the channel for the purchases-updated callback with an
        // empty suffix; a ReplyHandler around a ResultAdapter over an EmptyCallback handles the
        // reply.
        PurchasesUpdate update = new PurchasesUpdate(Converters.fromBillingResult(billingOutcome), Converters.fromPurchases(list));
        PurchasesCallbackApi api = (PurchasesCallbackApi) this.delegate;
        EmptyCallback callback = new EmptyCallback(3);
        ResultAdapter adapter = new ResultAdapter(2, callback);
        String channelName = ChannelNames.withSuffix("dev.flutter.pigeon.in_app_purchase_android.InAppPurchaseCallbackApi.onPurchasesUpdated", "");
        new ChannelClient(api.messenger, channelName, PurchasesCallbackApi.codec.getValue(), null, 18).send(ListUtils.wrap(update), new ReplyHandler(adapter, channelName, 0));
    }

    @Override
    public int getScrollRange() {
        ListLayout layout = (ListLayout) this.delegate;
        // The layout's height minus its bottom padding.
        return layout.height - layout.getPaddingBottom();
    }

    @Override
    public int getDecoratedTop(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        // Moves the view's top outward by its decoration inset and top margin; for example, top
        // 100 with inset 8 and margin 4 gives 88. getDecoratedBottom mirrors this downward.
        return view.getTop() - layoutParams.decorInsets.top - layoutParams.topMargin;
    }

    @Override
    public int getDecoratedBottom(View view) {
        ItemLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        return view.getBottom() + layoutParams.decorInsets.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getItemCount() {
        return ((ListLayout) this.delegate).getPaddingTop();
    }

    @Override
    public View findViewById(int index) {
        // The argument is used as a child index, not as a view id.
        return ((ListLayout) this.delegate).getChildAt(index);
    }

    @Override
    public Activity getCurrentActivity() {
        // Reads the binding's activity field directly, without checking it.
        return ((HostBinding) this.delegate).activity;
    }
}
