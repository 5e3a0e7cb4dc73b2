/*
 * Builds a TLS SSLContext whose trust store holds only the certificate read from assets, so server
 * chains are accepted only when they lead to that certificate.
 */
package com.obbetro.znwg.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * https证书：服务器的证书放在 assets/portal.cer，只信任这张证书
 */
public class SslContextFactory {

    private static final String CERTIFICATE = "portal.cer";

    /**
     * 读取 assets 里的服务器证书，生成信任它的 SSLContext
     */
    public SSLContext getSslSocket(Context context) {
        InputStream in = null;
        try {
            in = context.getAssets().open(CERTIFICATE);
            CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
            Certificate certificate = certificateFactory.generateCertificate(in);

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with null creates an empty keystore; without this step setCertificateEntry
            // would throw.
            keyStore.load(null, null);
            keyStore.setCertificateEntry("portal", certificate);

            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is presented, and a null random source
            // selects the default one.
            sslContext.init(null, trustManagerFactory.getTrustManagers(), null);
            return sslContext;
        } catch (Exception e) {
            // Any failure, from a missing asset to an unparsable certificate, becomes one
            // unchecked exception naming the asset path.
            throw new IllegalStateException("https证书加载失败: assets/" + CERTIFICATE, e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
