/*
 * Runs one of many unrelated background jobs, chosen by taskId, against three untyped slots
 * (target, data, extra) that each constructor fills in its own order. run casts the slots
 * according to the branch. The branches handle messaging-platform actions, consent-form
 * preloading, report send delays, default event parameter storage, event filtering and transforms,
 * an HTTP fetch whose result deliverResponse queues for later handling, and app instance id
 * lookups. The only shared state is the final fields, so one instance may run more than once with
 * the same inputs.
 */
package app.tasks;

import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.internal.ads.w80;
import com.google.android.gms.internal.ads.za0;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.j2;
import com.google.android.gms.internal.measurement.k2_2;
import com.google.android.gms.internal.measurement.w0;
import com.google.android.gms.internal.measurement.y1_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzas;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzq;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import app.tasks.c;
import app.tasks.d_2;
import app.tasks.f;
import app.tasks.h0_2;
import app.tasks.i_2;
import app.tasks.k_2;
import app.tasks.l0_2;
import app.tasks.l_2;
import app.tasks.u_2;
import app.tasks.w;

import m2.a1_2;
import m2.e1_2;
import m2.g1;
import m2.g2_2;
import m2.s1_2;
import m2.s2_2;
import m2.u0_2;
import m2.u1_2;
import m2.u2_2;
import m2.v0_2;
import m2.v1_2;
import m2.x2_2;
import m2.z0_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields are fixed at construction. What target, data and extra hold depends on taskId, so if the
 * arguments do not match the id, the mismatch shows up only as a ClassCastException inside run.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the switch branch in run. Any value other than 0 through 12 reaches the default
     * branch, which records an "_err" event.
     */
    public final int taskId;

    /**
     * Holds, for example, the action name in case 0, the URL in case 8 and the AtomicReference in
     * case 9.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    /**
     * Argument order is target, data, taskId, extra. The five-argument constructor differs: it
     * takes extra first.
     */
    public BackgroundTask(Object o1, Object o2, int taskId, Object o3) {
        this.taskId = taskId;
        this.target = o1;
        this.data = o2;
        this.extra = o3;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 0: {
                String name = ((String) target);
                // A null or empty name is rejected before lowercasing, which would otherwise
                // dereference null.
                if (TextUtils.isEmpty(name)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }
                // Handlers always see a lowercased name. For example, "Dismiss" arrives as
                // "dismiss".
                name = name.toLowerCase();
                String args = ((String) data);
                final JSONObject json;
                // Missing arguments become an empty JSONObject, so every handler receives a
                // non-null object.
                if (TextUtils.isEmpty(args)) {
                    json = new JSONObject();
                } else {
                    try {
                        json = new JSONObject(args);
                    } catch (JSONException e) {
                        Log.d("UserMessagingPlatform", "Action[" + name + "]: failed to parse args: " + args);
                        return;
                    }
                }
                Log.d("UserMessagingPlatform", "Action[" + name + "]: " + json.toString());
                l0_2[] handlers = ((l0_2[]) extra);
                // The first handler that reports the action as handled ends the search.
                for (l0_2 handler : handlers) {
                    w task = new w(handler, name, json);
                    FutureTask futureTask = new FutureTask<>(task);
                    // Each handler's work runs on that handler's own executor, but
                    // futureTask.get() blocks this thread until it finishes, so handlers are tried
                    // strictly one at a time in array order.
                    handler.zza().execute(futureTask);
                    try {
                        if ((Boolean) futureTask.get()) {
                            return;
                        }
                    } catch (ExecutionException e) {
                        // A handler that throws is logged, and the loop moves on to the next
                        // handler.
                        Log.d("UserMessagingPlatform", a3.q_2.k("Failed to run Action[", name, "]: "), e.getCause());
                    } catch (InterruptedException e) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + name + "]: ", e);
                    }
                }
                // If no handler returned true, the action ends here without any further report.
                break;
            }

            case 1: {
                c adsProvider = (c) target;
                adsProvider.getClass();
                f4.c listener = (f4.c) data;
                // The listener notification is posted to the handler in adsProvider.m before any
                // preloading, so it is queued whether or not a form is built.
                com.bumptech.glide.j_2 notifier = new com.bumptech.glide.j_2(listener, 7);
                ((Handler) adsProvider.m).post(notifier);
                // Preloading is skipped when the b field of extra equals 2.
                if (((i0.b) extra).b != 2) {
                    // Preload and cache a consent form.
                    k_2 loader = (k_2) adsProvider.p;
                    // The resources come from the loader's reference at call time. When they are
                    // null, nothing is built and only an error is logged.
                    l_2 resources = (l_2) loader.b.get();
                    if (resources == null) {
                        Log.e("UserMessagingPlatform",
                                "Failed to load and cache a form due to null consent form resources.");
                    } else {
                        d_2 factory = (d_2) loader.a.zzb();
                        factory.getClass();
                        c component = factory.a;
                        e1.c context = (e1.c) component.m;
                        h0_2 first = h0_2.a(new f(context, 2));
                        e1.c resourcesHolder = new e1.c(resources);
                        e4.c formHolder = new e4.c(19, false);
                        h0_2 componentQ = (h0_2) component.q;
                        za0 componentS = (za0) component.s;
                        h0_2 componentN = (h0_2) component.n;
                        k3.b inner = new k3.b(context, first, componentQ, componentS, formHolder, componentN, 7);
                        za0 wrapper = new za0(22, first, inner);
                        h0_2 componentO = (h0_2) component.o;
                        h0_2 formProvider = h0_2.a(new k3.b(context, componentO, first, componentN, resourcesHolder, wrapper, 6));
                        // formHolder was created a few lines above, so its m starts null. The
                        // check makes sure m is assigned exactly once.
                        if ((h0_2) formHolder.m != null) {
                            throw new IllegalStateException();
                        }
                        // This must happen before zzb, because zzb builds the form from the
                        // provider stored in m.
                        formHolder.m = formProvider;
                        i_2 form = (i_2) formHolder.zzb();
                        form.l = true;
                        // Passes the loader and the built form to the u_2.a handler as one posted
                        // task.
                        u_2.a.post(new w80(20, loader, form));
                    }
                }
                break;
            }

            case 2: {
                l3.c session = (l3.c) extra;
                f3.a_2 report = (f3.a_2) target;
                // The report is handed to session.b first. Then the shared counter in session.i.n
                // is reset to zero before the wait is computed.
                session.b(report, (p2.h_2) data);
                ((AtomicInteger) session.i.n).set(0);
                // Base delay in milliseconds. For example, session.a = 10 gives 6000 ms. With
                // session.b = 2 and session.a() = 3, the delay is 2^3 × 6000 = 48000 ms. The delay
                // is always capped at 3600000 ms.
                double delayTime = 60000.0 / session.a;
                double n = session.a();
                double delay = Math.min(3600000.0, Math.pow(session.b, n) * delayTime);
                // Seconds are formatted with Locale.US to two decimals, so 48000 ms logs as
                // "48.00".
                String passed = "Delay for: " + String.format(Locale.US, "%.2f", Double.valueOf(delay / 1000.0)) + " s for report: " + report.b;
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", passed, null);
                }
                try {
                    // Blocks this thread for the whole delay. An interrupt ends the wait early and
                    // is swallowed.
                    Thread.sleep((long) delay);
                } catch (InterruptedException ignored) {
                }
                break;
            }

            case 3: {
                z0_2 client = (z0_2) data;
                m2.i_2 storage = client.l.n;
                // Storage is checked and prepared through I, g and j before any writing.
                u2_2.I(storage);
                storage.g();
                storage.j();
                String packageName = (String) target;
                com.google.android.gms.common.internal.w.e(packageName);
                com.google.android.gms.common.internal.w.e("dep");
                TextUtils.isEmpty("");
                Bundle destData = (Bundle) extra;
                v0_2 host = (v0_2) storage.l;
                zzas params;
                // A null or empty bundle stores an empty parameter set.
                if (destData != null && !destData.isEmpty()) {
                    // Drop parameters whose name or value is null.
                    Bundle bundle = new Bundle(destData);
                    Iterator<String> iterator = bundle.keySet().iterator();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key == null) {
                            m2.e0_2 log = host.t;
                            v0_2.k(log);
                            log.q.b("Param name can't be null");
                            // Removing through the iterator avoids a
                            // ConcurrentModificationException while the key set is being walked.
                            iterator.remove();
                            continue;
                        }
                        x2_2 utils = host.w_2;
                        v0_2.g(utils);
                        // utils.m returns a normalized value or null. A null result drops the key.
                        // Otherwise z writes the value back under the same key.
                        Object value = utils.m(bundle.get(key), key);
                        if (value == null) {
                            m2.e0_2 log = host.t;
                            v0_2.k(log);
                            String displayName = host.x.e(key);
                            log.t.c(displayName, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }
                        x2_2 utils2 = host.w_2;
                        v0_2.g(utils2);
                        utils2.z(bundle, key, value);
                    }
                    params = new zzas(bundle);
                } else {
                    Bundle bundle = new Bundle();
                    params = new zzas(bundle);
                }
                m2.g0_2 converter = storage.m.r;
                u2_2.I(converter);
                // builderA gets one entry per remaining key, each built by converter.M from the
                // name and value. The serialized bytes from c() are what get stored.
                com.google.android.gms.internal.measurement.g2_2 builderA = h2_2.u();
                builderA.e();
                h2_2.F(0L, (h2_2) builderA.m);
                BaseBundle paramBundle = params.l;
                for (String key3 : paramBundle.keySet()) {
                    j2 builderB = k2_2.u();
                    builderB.g(key3);
                    Object value = paramBundle.get(key3);
                    com.google.android.gms.common.internal.w.h(value);
                    converter.M(builderB, value);
                    builderA.h(builderB);
                }
                byte[] array = ((h2_2) builderA.c()).c();
                m2.e0_2 log = host.t;
                v0_2.k(log);
                String appIdName = host.x.d(packageName);
                Integer dataSize = array.length;
                log.y.d(appIdName, "Saving default event parameters, appId, data size", dataSize);
                ContentValues values = new ContentValues();
                values.put("app_id", packageName);
                values.put("parameters", array);
                try {
                    // Conflict mode 5 is SQLiteDatabase.CONFLICT_REPLACE, so an existing row for
                    // the same app_id is overwritten. A return of -1 means the insert failed.
                    if (storage.A().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        v0_2.k(log);
                        log.q.c(m2.e0_2.p(packageName), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException dbException) {
                    v0_2.k(log);
                    m2.d0_2 appIdRef = m2.e0_2.p(packageName);
                    log.q.d(appIdRef, "Error storing default event parameters. appId", dbException);
                }
                break;
            }

            case 4: {
                z0_2 client = (z0_2) extra;
                client.l.a();
                zzac event = (zzac) target;
                zzq appInfo = (zzq) data;
                // A null result from event.n.h() sends the event to o. Otherwise it goes to r.
                if (event.n.h() == null) {
                    client.l.o(event, appInfo);
                } else {
                    client.l.r(event, appInfo);
                }
                break;
            }

            case 5: {
                z0_2 client = (z0_2) extra;
                client.getClass();
                zzau event = (zzau) target;
                // Only "_cmp" events with a non-empty parameter bundle are checked for a referrer
                // source.
                boolean isCampaign = "_cmp".equals(event.l);
                u2_2 t = client.l;
                if (isCampaign) {
                    zzas eventParams = event.m;
                    if (eventParams != null) {
                        BaseBundle paramBundle = eventParams.l;
                        if (paramBundle.size() != 0) {
                            String source = paramBundle.getString("_cis");
                            // Referrer campaign events are renamed so they are not logged as regular campaigns.
                            if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                                m2.e0_2 log = t.h();
                                log.w_2.c(event.toString(), "Event has been filtered ");
                                event = new zzau("_cmpx", event.m, event.n, event.o);
                            }
                        }
                    }
                }
                String eventName = event.l;
                m2.q0_2 q0_2 = t.l;
                m2.g0_2 g0_2 = t.r;
                u2_2.I(q0_2);
                zzq appInfo = (zzq) data;
                String appIdString = appInfo.l;
                // Without an app id, or without a config whose q() is nonzero, the event is
                // forwarded unchanged at the end.
                if (!TextUtils.isEmpty(appIdString)) {
                    y1_2 q0Config = (y1_2) q0_2.s.get(appIdString);
                    if (q0Config != null && q0Config.q() != 0) {
                        t.h().y.c(appIdString, "EES config found for");
                        m2.q0_2 configStore = t.l;
                        u2_2.I(configStore);
                        com.google.android.gms.internal.measurement.h0_2 eesTransform = null;
                        if (!TextUtils.isEmpty(appIdString)) {
                            eesTransform = (com.google.android.gms.internal.measurement.h0_2) configStore.u.get(appIdString);
                        }
                        // A config without a loaded transform logs "EES not loaded" and forwards
                        // the original event.
                        if (eesTransform != null) {
                            com.google.android.gms.internal.measurement.c eesEvent;
                            // The labeled block exits through break applyTo only when
                            // eesTransform.b returns true. A false result or a w0 exception falls
                            // through to logging, forwards the original event and returns.
                            applyTo: {
                                try {
                                    eesEvent = eesTransform.c;
                                    u2_2.I(g0_2);
                                    HashMap map = m2.g0_2.L(event.m.h(), true);
                                    String origName = g1.f(eventName, g1.c_2, g1.a);
                                    // If g1.f finds no mapping for the name, the original event
                                    // name is passed to the transform.
                                    String mappedName = origName == null ? eventName : origName;
                                    long timestamp = event.o;
                                    if (eesTransform.b(new com.google.android.gms.internal.measurement.b(mappedName, timestamp, map))) {
                                        break applyTo;
                                    }
                                } catch (w0 error) {
                                    m2.e0_2 report = t.h();
                                    report.q.d(appInfo.m, "EES error. appId, eventName", eventName);
                                }
                                t.h().y.c(eventName, "EES was not applied to event");
                                client.q(event, appInfo);
                                return;
                            }
                            // When b differs from a, the edited event is forwarded instead of the
                            // original.
                            if (!eesEvent.b.equals(eesEvent.a)) {
                                t.h().y.c(eventName, "EES edited event");
                                u2_2.I(g0_2);
                                client.q(m2.g0_2.E(eesEvent.b), appInfo);
                            } else {
                                client.q(event, appInfo);
                            }
                            // Events created by the transform are forwarded after the main event,
                            // in list order.
                            if (!eesEvent.c.isEmpty()) {
                                ArrayList createdEvents = eesEvent.c;
                                int size = createdEvents.size();
                                int i = 0;
                                while (i < size) {
                                    Object item = createdEvents.get(i);
                                    i++;
                                    com.google.android.gms.internal.measurement.b createdEvent = (com.google.android.gms.internal.measurement.b) item;
                                    m2.e0_2 log = t.h();
                                    log.y.c(createdEvent.a, "EES logging created event");
                                    u2_2.I(g0_2);
                                    client.q(m2.g0_2.E(createdEvent), appInfo);
                                }
                            }
                            return;
                        }
                        t.h().y.c(appIdString, "EES not loaded for");
                        client.q(event, appInfo);
                        return;
                    }
                }
                // Reached only on the paths that skip the transform. Every path through this
                // branch forwards exactly one main event through client.q.
                client.q(event, appInfo);
                break;
            }

            case 6: {
                u2_2 host = ((z0_2) extra).l;
                host.a();
                zzau event2 = (zzau) data;
                // The event is passed to k together with the string held in target.
                host.k(event2, ((String) target));
                break;
            }

            case 7: {
                z0_2 client = (z0_2) extra;
                client.l.a();
                zzlk user = (zzlk) target;
                zzq appInfo = (zzq) data;
                // A null result from user.h() sends only user.m to p. Otherwise the whole user
                // goes to t.
                if (user.h() == null) {
                    client.l.p(user.m, appInfo);
                } else {
                    client.l.t(user, appInfo);
                }
                break;
            }

            case 8: {
                a1_2 cur = ((v1_2) data);
                v0_2 host = (v0_2) cur.l;
                u0_2 runnable = host.u;
                v0_2.k(runnable);
                runnable.m();
                HttpURLConnection urlConn = null;
                int responseCode = 0;
                Map<String, List<String>> responseHeaders = null;
                try {
                    URLConnection connection = ((URL) target).openConnection();

                    // A non-HTTP connection raises an IOException, so it takes the same failure
                    // path and still reaches deliverResponse.
                    if (!(connection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }

                    urlConn = (HttpURLConnection) connection;

                    urlConn.setDefaultUseCaches(false);

                    host.getClass();

                    // Allows 60 seconds to connect and 61 seconds between reads.
                    urlConn.setConnectTimeout(60000);

                    host.getClass();

                    urlConn.setReadTimeout(61000);

                    // Redirects are not followed, so a 3xx status is delivered with its own code
                    // and body.
                    urlConn.setInstanceFollowRedirects(false);
                    urlConn.setDoInput(true);

                    // The status and headers are read before the body. If the connection fails
                    // earlier, responseCode stays 0 and the headers stay null.
                    responseCode = urlConn.getResponseCode();

                    responseHeaders = urlConn.getHeaderFields();

                    byte[] response;
                    InputStream stream = null;
                    try {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        stream = urlConn.getInputStream();
                        // The body is copied in 1024-byte chunks until read returns -1 or 0.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = stream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        response = out.toByteArray();
                    } finally {
                        // The stream is closed even when reading fails partway.
                        if (stream != null) {
                            stream.close();
                        }
                    }

                    urlConn.disconnect();
                    deliverResponse(responseCode, null, response, responseHeaders);
                    return;
                } catch (IOException e) {
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                    // Delivers the IOException with a null body. The status may be real, for
                    // example when the server answered but the body could not be read.
                    deliverResponse(responseCode, e, null, responseHeaders);
                    return;
                } catch (Throwable e) {
                    if (urlConn != null) {
                        urlConn.disconnect();
                    }
                    // Any other throwable delivers a null body and no exception, then is rethrown.
                    deliverResponse(responseCode, null, null, responseHeaders);
                    throw e;
                }
            }

            case 9: {
                AtomicReference atomicReference = (AtomicReference) target;
                // The notify in finally requires holding this monitor. Without the lock, notify
                // would throw IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        m2.l0_2 consentStorage = ((v0_2) ((g2_2) extra).l).s;
                        v0_2.g(consentStorage);
                        if (consentStorage.n().f(e1_2.ANALYTICS_STORAGE)) {
                            g2_2 eventProcessor = (g2_2) extra;
                            m2.y service = eventProcessor.o;
                            // With no service, the failure is logged and the method returns.
                            // finally still wakes the waiting thread, and the reference keeps
                            // whatever value it already held.
                            if (service == null) {
                                m2.e0_2 dbWrite = ((v0_2) eventProcessor.l).t;
                                v0_2.k(dbWrite);
                                dbWrite.q.b("Failed to get app instance id");
                                return;
                            }
                            ((AtomicReference) target).set(service.N((zzq) data));
                            String instanceId = (String) ((AtomicReference) target).get();
                            // A non-null id is cached in both s1.r and the q store. A null id
                            // leaves both unchanged.
                            if (instanceId != null) {
                                s1_2 s1 = ((v0_2) ((g2_2) extra).l).A;
                                v0_2.j(s1);
                                s1.r.set(instanceId);

                                m2.l0_2 q0Config = ((v0_2) ((g2_2) extra).l).s;
                                v0_2.g(q0Config);
                                q0Config.q.d(instanceId);
                            }
                            ((g2_2) extra).t();
                        } else {
                            m2.e0_2 dbWrite = ((v0_2) ((g2_2) extra).l).t;
                            v0_2.k(dbWrite);
                            dbWrite.v.b("Analytics storage consent denied; will not get app instance id");
                            s1_2 s1 = ((v0_2) ((g2_2) extra).l).A;
                            v0_2.j(s1);
                            s1.r.set(null);

                            m2.l0_2 q0Config = ((v0_2) ((g2_2) extra).l).s;
                            v0_2.g(q0Config);
                            q0Config.q.d(null);
                            ((AtomicReference) target).set(null);
                        }
                    } catch (RemoteException e) {
                        m2.e0_2 dbWrite = ((v0_2) ((g2_2) extra).l).t;
                        v0_2.k(dbWrite);
                        dbWrite.q.c(e, "Failed to get app instance id");
                    } finally {
                        // Wake the thread waiting for the app instance id.
                        ((AtomicReference) target).notify();
                    }
                }
                break;
            }

            case 10: {
                refreshAppInstanceId();
                break;
            }

            case 11: {
                zzq appInfo = ((zzq) target);
                g2_2 processor = ((g2_2) extra);
                m2.y service = processor.o;
                v0_2 host = (v0_2) processor.l;
                // With no service, or if the call fails, the failure is logged and the parameters
                // are not sent.
                if (service == null) {
                    m2.e0_2 refresh = host.t;
                    v0_2.k(refresh);
                    refresh.q.b("Failed to send default event parameters to service");
                } else {
                    try {
                        service.A((Bundle) data, appInfo);
                    } catch (RemoteException e) {
                        m2.e0_2 refresh = host.t;
                        v0_2.k(refresh);
                        refresh.q.c(e, "Failed to send default event parameters to service");
                    }
                }
                break;
            }

            case 12: {
                e4.c c = (e4.c) target;
                m2.e0_2 data2 = (m2.e0_2) data;
                data2.y.b("AppMeasurementJobService processed last upload request.");
                ((m2.j2) (Service) c.m).c((JobParameters) extra);
                break;
            }

            // Any taskId other than 0 through 12 builds an "_err" event from the bundle in data,
            // with origin "auto" and the current time, and passes it to k with the string in
            // target.
            default: {
                s2_2 runner = (s2_2) extra;
                x2_2 utils = runner.m.Q();
                u2_2 host3 = runner.m;
                ((a2.b) host3.b()).getClass();
                long currentTimeMillis = System.currentTimeMillis();
                zzau errorEvent = utils.p0("_err", (Bundle) data, "auto", currentTimeMillis, false);
                com.google.android.gms.common.internal.w.h(errorEvent);
                host3.k(errorEvent, (String) target);
            }
        }
    }

    /**
     * Argument order is extra, target, data. taskId comes fourth, and flag does not affect any
     * field.
     */
    public BackgroundTask(Object o1, Object o2, Object o3, int taskId, boolean flag) {
        this.taskId = taskId;
        this.extra = o1;
        this.target = o2;
        this.data = o3;
    }

    public BackgroundTask(z0_2 client, zzau event, String appId) {
        this.taskId = 6;
        this.extra = client;
        this.data = event;
        this.target = appId;
    }

    /**
     * The bundle is stored as given. Case 3 copies it before filtering.
     */
    public BackgroundTask(z0_2 client, String packageName, Bundle bundle) {
        this.taskId = 3;
        this.data = client;
        this.target = packageName;
        this.extra = bundle;
    }

    /**
     * packageName is checked by w.e but not stored. The URL and uploader are the inputs case 8
     * reads.
     */
    public BackgroundTask(v1_2 logUploader, String packageName, URL url, m2.n0 callback) {
        this.taskId = 8;
        this.data = logUploader;
        com.google.android.gms.common.internal.w.e(packageName);
        this.target = url;
        this.extra = callback;
    }

    /**
     * Follows the same consent and service checks as case 9. The result goes to a callback instead
     * of an AtomicReference, so no lock or notify is needed.
     */
    private void refreshAppInstanceId() {
        zzq appInfo = ((zzq) this.target);
        com.google.android.gms.internal.measurement.m0_2 callback = ((com.google.android.gms.internal.measurement.m0_2) this.data);
        g2_2 storage = ((g2_2) this.extra);
        v0_2 host = (v0_2) storage.l;
        // value stays null when consent is denied, the service is missing, or the remote call
        // throws.
        String value = null;
        try {
            m2.l0_2 consentStorage = host.s;
            v0_2.g(consentStorage);
            if (!consentStorage.n().f(e1_2.ANALYTICS_STORAGE)) {
                m2.e0_2 log = host.t;
                v0_2.k(log);
                log.v.b("Analytics storage consent denied; will not get app instance id");
                s1_2 s1 = host.A;
                v0_2.j(s1);
                s1.r.set(null);
                m2.l0_2 prefs = host.s;
                v0_2.g(prefs);
                prefs.q.d(null);
            } else {
                m2.y service = storage.o;
                if (service == null) {
                    m2.e0_2 log = host.t;
                    v0_2.k(log);
                    log.q.b("Failed to get app instance id");
                } else {
                    value = service.N(appInfo);
                    if (value != null) {
                        s1_2 s1 = host.A;
                        v0_2.j(s1);
                        s1.r.set(value);
                        m2.l0_2 prefs = host.s;
                        v0_2.g(prefs);
                        prefs.q.d(value);
                    }

                    // Runs only when a service was available, whether or not it returned an id.
                    storage.t();
                }
            }
        } catch (RemoteException e) {
            m2.e0_2 log = host.t;
            v0_2.k(log);
            log.q.c(e, "Failed to get app instance id");
        } finally {
            // Always hand the result, or null, to the caller.
            x2_2 utils = host.w_2;
            v0_2.g(utils);
            // Runs on every path, so the callback always receives either the id or null.
            utils.G(value, callback);
        }
    }

    /**
     * Wraps the status, exception, body and headers into a u1_2 and queues it through q on the u
     * of the uploader's host. The response is handled there rather than on the thread that did the
     * fetch.
     */
    public void deliverResponse(int statusCode, IOException exception, byte[] data, Map headers) {
        u0_2 runnable = ((v0_2) ((v1_2) this.data).l).u;
        v0_2.k(runnable);
        runnable.q(new u1_2(this, statusCode, exception, data, headers));
    }
}
