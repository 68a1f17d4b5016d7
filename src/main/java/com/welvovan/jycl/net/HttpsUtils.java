/*
 * Builds TLS material from BKS key stores. prepareKeyManager turns a client key store into key
 * managers, and prepareTrustManager turns a trust store into trust managers.
 * getSslSocketFactoryBase combines both into the socket factory of a TLSv1.2 SSLContext. Each
 * prepare method returns null when its input is absent or loading fails, and SSLContext.init then
 * falls back to the platform default for that side.
 */
package com.welvovan.jycl.net;

import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class HttpsUtils {
    public static SSLSocketFactory getSslSocketFactoryBase(KeyManager[] keyManagers, TrustManager[] trustManagers) {
        SSLSocketFactory ssfFactory = null;

        try {
            // Either checked failure is rethrown as an unchecked AssertionError, so callers get a
            // factory or an error, never the initial null.
            SSLContext sc = SSLContext.getInstance("TLSv1.2");
            sc.init(keyManagers, trustManagers, null);
            ssfFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }

        return ssfFactory;
    }

    public static KeyManager[] prepareKeyManager(InputStream bksFile, String password) {
        try {
            if (bksFile != null && password != null) {
                KeyStore clientKeyStore = KeyStore.getInstance("BKS");
                clientKeyStore.load(bksFile, password.toCharArray());
                KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                // The same password unlocks both the store file and the private keys inside it.
                keyManagerFactory.init(clientKeyStore, password.toCharArray());
                return keyManagerFactory.getKeyManagers();
            }
        } catch (Exception e) {
            ;
        }

        return null;
    }

    public static TrustManager[] prepareTrustManager(InputStream bksFile, String password) {
        // The store is built only when a stream is given and the password is non-empty; otherwise
        // null is returned.
        if (bksFile != null && password.length() > 0) {
            try {
                KeyStore trustStore = KeyStore.getInstance("BKS");
                trustStore.load(bksFile, password.toCharArray());
                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // The resulting managers trust exactly the certificates in this store rather than
                // the system CA set.
                trustManagerFactory.init(trustStore);
                return trustManagerFactory.getTrustManagers();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }
}
