package app.network;

import app.session.UserPrefs;

import c.j.c.d;
import c.j.c.d0.a0.o_2$x;
import c.j.c.d0.o_2;
import c.j.c.k_2;
import c.j.c.y;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import o.a0;
import o.f0;
import o.k0.f.f;
import o.t;
import o.u;
import o.x;

import q.e0;
import q.i0;
import q.j0.a.h;

/**
 * Api Client based on retrofit2
 */
public final class ApiClient {

    /**
     * Built on the first call and reused after that.
     */
    public static e0 retrofitInstance;

    public static final e0 getRetrofitInstance() {

        if (retrofitInstance == null) {

            o_2 excluder = o_2.k;

            y longSerializationPolicy = y.DEFAULT;

            d fieldNamingPolicy = d.IDENTITY;

            HashMap instanceCreators = new HashMap();

            List factories = new ArrayList();

            List hierarchyFactories = new ArrayList();

            // The extra 3 leaves room for the three date adapters added below.
            int factoryCount = factories.size() + hierarchyFactories.size() + 3;

            ArrayList allFactories = new ArrayList(factoryCount);

            allFactories.addAll(factories);

            // Both lists start empty, so these reversals change nothing now. They matter only if
            // factories are added.
            Collections.reverse(allFactories);

            ArrayList reversedHierarchyFactories = new ArrayList(hierarchyFactories);

            Collections.reverse(reversedHierarchyFactories);

            allFactories.addAll(reversedHierarchyFactories);


            // date adapters for the server's date format
            c.j.c.a dateAdapter = new c.j.c.a(Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            // All three date types are read and written with one pattern, which ends in a numeric
            // zone offset such as +0530.
            c.j.c.a timestampAdapter = new c.j.c.a(Timestamp.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            c.j.c.a sqlDateAdapter = new c.j.c.a(java.sql.Date.class, "yyyy-MM-dd'T'HH:mm:ssZ");
            allFactories.add(c.j.c.d0.a0.o_2.a(Date.class, dateAdapter));
            allFactories.add(new o_2$x(Timestamp.class, timestampAdapter));
            allFactories.add(new o_2$x(java.sql.Date.class, sqlDateAdapter));


            k_2 gson = new k_2(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false, longSerializationPolicy, "yyyy-MM-dd'T'HH:mm:ssZ", 2, 2, factories, hierarchyFactories, allFactories);
            x.b httpClient = new x.b();
            // Each of the three timeouts is 240 seconds, so a stalled call can wait up to four
            // minutes at one stage.
            httpClient.t = o.k0.c_2.d("timeout", 240L, TimeUnit.SECONDS);
            httpClient.u = o.k0.c_2.d("timeout", 240L, TimeUnit.SECONDS);
            httpClient.v = o.k0.c_2.d("timeout", 240L, TimeUnit.SECONDS);

            // The holder is only checked for null. The token itself is read from the static
            // preferences.
            final n.p.c.k_2<UserPrefs> holder = new n.p.c.k_2<>();
            holder.f = UserPrefs.getInstance();

            /* Logs request and response lines only, so tokens and passwords stay out of the log */
            o.l0.a loggingInterceptor =
                    new o.l0.a();


            loggingInterceptor.c_4 = o.l0.a.a_2.BASIC;

            // adds the stored auth token to every request
            u authInterceptor = new u() {

                // Copies each request and adds an "auth" header with the stored token. When no
                // token is stored, the header is still sent with the default value. A null request
                // or a null holder throws NullPointerException.
                @Override
                public final f0 a(u.a chain) {

                    final f original = (f) chain;
                    a0 originalRequest = original.f;

                    if (originalRequest == null) {
                        throw null;
                    } else {

                        a0.a requestBuilder = new a0.a(originalRequest);


                        if (holder.f == null) {

                            throw null;

                        } else {

                            String token = UserPrefs.preferences.getString("auth_token", "");

                            requestBuilder.c_4.a("auth", token);

                            return original.b(requestBuilder.a(), original.b, original.c_4, original.d);

                        }
                    }

                }
            };


            // Interceptors run in list order, so logging, which is added after auth, sees the
            // request with the header.
            httpClient.d_4.add(authInterceptor);

            // add logging as last interceptor
            httpClient.d_4.add(loggingInterceptor);

            httpClient.e.add(loggingInterceptor);


            x client = new x(httpClient);

            //platform supplies the defaults of the running environment, including the callback executor
            q.a0 platform = q.a0.a;

            // Must end in "/", which is checked below.
            String baseUrl = "https://exam-app.example/public/app/";

            List adapterFactories = new ArrayList();

            //We will ask retrofit to use GSON to parse our models
            List converterFactories = new ArrayList();

            i0.b(baseUrl, "baseUrl == null");

            t.a urlBuilder = new t.a();

            urlBuilder.d(null, baseUrl);

            t httpUrl = urlBuilder.a();

            i0.b(httpUrl, "baseUrl == null");

            //We enforce the provided base url to end with a "/"
            final List<String> pathSegments = httpUrl.f;

            // A trailing slash leaves an empty last path segment, so "/public/app/" gives public,
            // app and "".
            if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {

                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);

            }

            i0.b(client, "client == null");

            i0.b(client, "factory == null");

            h adapterFactory = new h(null, false);

            i0.b(adapterFactory, "factory == null");

            adapterFactories.add(adapterFactory);

            //We add our GsonFactory from before!
            q.k0.a.a converterFactory = new q.k0.a.a(gson);

            i0.b(converterFactory, "factory == null");

            converterFactories.add(converterFactory);

            q.a0 platforms = q.a0.a;
                    Executor callbackExecutors = platforms.b();

            //Copy of our adapter factories followed by the platform's default ones
            List adapterFactoriess = new ArrayList(adapterFactories);

            // Our adapter factories come first, so they are tried before the platform's.
            List defaultAdapterFactories = platform.a(callbackExecutors);

            adapterFactoriess.addAll(defaultAdapterFactories);

            // Built-in converters first, then ours, then the platform's default converters

            List converters

                    = new ArrayList(1 + converterFactories.size
                    () + platform.d());

            // Built-in converters go first so the Gson converter does not take over the types they
            // handle.
            converters.add(new q.a());

            converters.addAll(converterFactories);

            List defaultConverters = platforms.c();
            converters.addAll(defaultConverters);

            // Made unmodifiable so the lists cannot change after the instance is built.
            List converterFactoriess

                    = Collections.unmodifiableList(converters);

            List callAdapterFactories = Collections.unmodifiableList(adapterFactoriess);

            retrofitInstance = new e0(client, httpUrl, converterFactoriess, callAdapterFactories, callbackExecutors, false);
        }

        return retrofitInstance;

    }
}
