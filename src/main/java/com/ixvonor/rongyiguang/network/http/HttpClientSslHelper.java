/*
 * Builds HTTP clients that present the app's client certificate and check servers against its
 * bundled trust store. getSslContext loads client.p12 (PKCS12) and client.truststore (BKS) from
 * the assets, wraps them in a TLS SSLContext and caches it in a static field. createHttpClient,
 * getSslHttpClient and getHttpsURLConnection each reuse that context, for OkHttp, the Apache
 * client and HttpURLConnection. Any failure while building the context is only printed and leaves
 * the cache null, and each caller has its own path for that case.
 */
package com.ixvonor.rongyiguang.network.http;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class HttpClientSslHelper {
    /**
     * Cached after the first successful build, so later calls return it without touching the
     * Context they are given.
     */
    private static SSLContext sslContext = null;
    private static SSLContext backupSslContext = null;

    public static OkHttpClient createHttpClient(Context context, boolean isReleaseMode){
            OkHttpClient httpClient = new OkHttpClient();
        try {
            // If getSslContext returns null, this throws NullPointerException, which the catch
            // below absorbs. The client then comes back with OkHttp's default socket factory and
            // verifier, even in release mode.
            httpClient.setSslSocketFactory(getSslContext(context).getSocketFactory());
            // In release mode the verifier defers to the platform's default HttpsURLConnection
            // verifier. Otherwise the client keeps OkHttp's own default.
            if(isReleaseMode){
                httpClient.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            return httpClient;

    }

    public static SSLContext getSslContext(Context context){
        // Stays null until a build succeeds, so a failed build is tried again on the next call.
        if(sslContext == null) {
            try {
                KeyStore keystore = KeyStore.getInstance("PKCS12");
                KeyStore trustStore = KeyStore.getInstance("bks");
                InputStream p12Input = context.getResources().getAssets().open("client.p12");
                InputStream trustStoreInput = context.getResources().getAssets().open("client.truststore");
                try {
                    // A load failure is only printed and leaves that store unloaded. The factory
                    // init calls below then throw, and the outer catch leaves sslContext null.
                    try {
                        keystore.load(p12Input, "KEYSTORE_PASSWORD".toCharArray());
                        trustStore.load(trustStoreInput, "TRUSTSTORE_PASSWORD".toCharArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finally {
                    // Each stream is closed in its own try, so a failure closing one still lets
                    // the other close.
                    try {
                        p12Input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        trustStoreInput.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                SSLContext tls = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(trustStore);
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                // The private key is unlocked with the same password used to load the PKCS12 file.
                keyManagerFactory.init(keystore, "KEYSTORE_PASSWORD".toCharArray());
                // A null SecureRandom lets the provider choose its default source.
                tls.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
                sslContext = tls;
            } catch (Exception e) {
            e.printStackTrace();
        }

        }
        return sslContext;

    }

    /** An Apache client whose https scheme on the given port uses the app's client certificate. */
    public static HttpClient getSslHttpClient(Context context, int port) {
        SchemeRegistry registry = new SchemeRegistry();
        // Plain http is registered with default port 80, and https gets the caller's port.
        registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        SSLContext ssl = getSslContext(context);
        // Falls back to Apache's stock SSL socket factory when getSslContext returns null.
        registry.register(new Scheme("https", ssl != null ? new SSLSocketFactory(ssl.getSocketFactory())
                : SSLSocketFactory.getSocketFactory(), port));
        HttpParams params = new BasicHttpParams();
        // The thread-safe connection manager lets one client serve requests from several threads,
        // and the same params are given to the manager and the client.
        return new DefaultHttpClient(new ThreadSafeClientConnManager(params, registry), params);
    }

    /** A POST connection to urlAddress; skipHostCheck accepts any host name on https. */
    public static HttpURLConnection getHttpsURLConnection(Context context, String urlAddress, boolean skipHostCheck)
            throws IOException {
        HttpURLConnection con = (HttpURLConnection) new URL(urlAddress).openConnection();
        // Only https connections get the certificate context and optional verifier. An http URL
        // returns a plain connection with the same POST settings below.
        if (con instanceof HttpsURLConnection) {
            SSLContext ssl = getSslContext(context);
            if (ssl != null) {
                ((HttpsURLConnection) con).setSSLSocketFactory(ssl.getSocketFactory());
            }
            if (skipHostCheck) {
                ((HttpsURLConnection) con).setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
        }
        // 15 * 1000 = 15,000 ms to connect. No read timeout is set here.
        con.setConnectTimeout(15 * 1000);
        con.setRequestMethod("POST");
        // Output is enabled so callers can write a POST body, and caching is off so each call
        // reaches the server.
        con.setDoOutput(true);
        con.setDoInput(true);
        con.setUseCaches(false);
        return con;
    }
}
