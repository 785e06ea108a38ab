package com.ixvonor.rongyiguang.network.http;

import android.content.Context;

import com.squareup.okhttp.OkHttpClient;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

public class HttpClientSslHelper {
    private static SSLContext sslContext = null;
    private static SSLContext backupSslContext = null;

    public static OkHttpClient createHttpClient(Context context, boolean isReleaseMode){
            OkHttpClient httpClient = new OkHttpClient();
        try {
            httpClient.setSslSocketFactory(getSslContext(context).getSocketFactory());
            if(isReleaseMode){
                httpClient.setHostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                        return true;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            return httpClient;

    }

    public static SSLContext getSslContext(Context context){
        if(sslContext == null) {
            try {
                KeyStore keystore = KeyStore.getInstance("PKCS12");
                KeyStore truestore = KeyStore.getInstance("bks");
                InputStream p12Input = context.getResources().getAssets().open("client.p12");
                InputStream truestoreInput = context.getResources().getAssets().open("client.truststore");
                try {
                    try {
                        keystore.load(p12Input, "KEYSTORE_PASSWORD".toCharArray());
                        truestore.load(truestoreInput, "TRUSTSTORE_PASSWORD".toCharArray());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                finally {
                    try {
                        p12Input.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        truestoreInput.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            sslContext = SSLContext.getInstance("TLS");
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                trustManagerFactory.init(truestore);
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance("X509");
                keyManagerFactory.init(keystore, "KEYSTORE_PASSWORD".toCharArray());
                sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerFactory.getTrustManagers(), null);
            } catch (Exception e) {
            e.printStackTrace();
        }

        }
        return sslContext;

    }
}
