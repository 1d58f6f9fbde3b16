/*
 * Builds and caches one plain HTTP client on port 80 and one HTTPS client on port 443, whose trust
 * store is a BKS keystore loaded from a classpath resource. Each client uses a thread-safe
 * connection manager with a 10 s connect timeout and an 80 s socket timeout. createRequest wraps
 * the chosen client in a new HttpRequester and records it as currentRequest. Clients are reused
 * until shutdown() closes their connection managers and clears them; the next createRequest then
 * builds fresh ones.
 */
package com.draneza.saf.httputil;

import com.draneza.saf.base.BaseActivity;

import java.io.InputStream;
import java.security.KeyStore;

import org.apache.http.client.HttpClient;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpParams;

public class HttpSessionFactory {

    public static final int MODE_NONE = 0;
    public static final int MODE_HTTP = 1;
    public static final int MODE_HTTPS = 2;

	private HttpClient httpClient;
    private HttpClient httpsClient;

    private HttpRequester currentRequest = null;
    
    private static final String KEYSTORE_TYPE = "BKS";
	private static final String KEYSTORE_PASSWORD = "YOUR_KEYSTORE_PASSWORD";
    /**
     * 创建http客户端
     * 
     * @return
     */
    private HttpClient createHttpClient() {
		// A cached client is reused only while it still has a connection manager; otherwise a new
		// one replaces it.
		if (httpClient != null && httpClient.getConnectionManager() != null) {
			return httpClient;
		}

		SchemeRegistry schemeRegistry = new SchemeRegistry();
		// Only the http scheme is registered, so this client cannot open https URLs.
		schemeRegistry.register(new Scheme("http", PlainSocketFactory
				.getSocketFactory(), 80));

		/** 使用线程安全的客户端连接管理器(ThreadSafeClientConnManager) */
		HttpParams params = new BasicHttpParams();

        ThreadSafeClientConnManager connectionManager = new ThreadSafeClientConnManager(
                params, schemeRegistry);
        // With the thread-safe manager, several HttpRequester objects that share this client can
        // run calls on different threads at once.
        httpClient = new DefaultHttpClient(connectionManager, params);// 使用线程安全的连接管理来创建HttpClient
        
        
        // Values are in milliseconds: 10000 to open a connection and 80000 of inactivity while
        // reading.
        if (httpClient != null) {
    		// 设置连接超时
    		httpClient.getParams().setParameter(
    				CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
    		// 设置 socket 超时
    		httpClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
    				80000);
		}
        
		return httpClient;
	}
    
 // 创建一个可用的 https 验证客户端
 	private HttpClient createHttpsClient() {
 		// 客户端已创建时直接复用
 		if (httpsClient != null && httpsClient.getConnectionManager() != null) {
 			return httpsClient;
 		}
 		SchemeRegistry schemeRegistry = new SchemeRegistry();
 		SSLSocketFactory socketFactory = loadSslSocketFactory();
 		// When the keystore cannot be loaded, no client is built or cached, so createRequest gives
 		// HttpRequester a null client and each later call tries the load again.
 		if (socketFactory == null) {
 			httpsClient = null;
 			return httpsClient;
 		}
 		schemeRegistry.register(new Scheme("https", socketFactory, 443));
 		HttpParams params = new BasicHttpParams();
 		ClientConnectionManager connectionManager = new ThreadSafeClientConnManager(
 				params, schemeRegistry);
 		httpsClient = new DefaultHttpClient(connectionManager, params);
 		if (httpsClient != null) {
 			// 设置连接超时
 			httpsClient.getParams().setParameter(
 					CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
 			// 设置 socket 超时
 			httpsClient.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT,
 					80000);
 		}
 		return httpsClient;
 	}
    
    /**
     * 加载服务器证书
     * 
     * @return
     */
    private SSLSocketFactory loadSslSocketFactory() {
        
        SSLSocketFactory sf = null;
        try {
            KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
            // Get the raw resource, which contains the keystore with
    		// the trusted certificates
    		InputStream in = BaseActivity.class.getResourceAsStream("/res/raw/https_keystore_wan.keystore");
    		// If the resource is absent, in is null and KeyStore.load with a null stream creates
    		// an empty keystore, which trusts no server certificate.
    		try {
    		    // Initialize the keystore with the provided trusted certificates
    			// Also provide the password of the keystore
    		    keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
    		} finally {
    			if (in != null) {
    				in.close();
    			}
    		}
            
            // The keystore acts as the trust store, so only servers whose certificate chain it
            // covers pass, and host names are matched with the library's browser-compatible rules.
            sf = new SSLSocketFactory(keyStore);
            sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
        } catch (Exception e) {
        	// Any load or factory error is logged and yields null, which createHttpsClient treats
        	// as having no HTTPS client.
        	e.printStackTrace();
        } 
        return sf;
    }
    
    /**
     * Any mode other than MODE_HTTP or MODE_HTTPS, MODE_NONE included, returns null and clears
     * currentRequest.
     */
    public HttpRequester createRequest(int mode){
    	switch (mode) {
		case MODE_HTTP:
			currentRequest = new HttpRequester(createHttpClient());
			break;
		case MODE_HTTPS:
			currentRequest = new HttpRequester(createHttpsClient());
			break;
		default:
			currentRequest = null;
			break;
		}
    	return currentRequest;
    }
    
    /**
     * Works like createRequest(int), and also passes keepAlive to the requester.
     */
    public HttpRequester createRequest(int mode, boolean keepAlive){
    	switch (mode) {
		case MODE_HTTP:
			currentRequest = new HttpRequester(createHttpClient(), keepAlive);
			break;
		case MODE_HTTPS:
			currentRequest = new HttpRequester(createHttpsClient(), keepAlive);
			break;
		default:
			currentRequest = null;
			break;
		}
    	return currentRequest;
    }

    /**
     * Closes the pooled connections of both clients; requesters created earlier still hold
     * references to the shut-down clients.
     */
    public void shutdown() {
        if (httpsClient != null && httpsClient.getConnectionManager() != null) {
            httpsClient.getConnectionManager().shutdown();
        }
        httpsClient = null;
        if (httpClient != null && httpClient.getConnectionManager() != null) {
        	httpClient.getConnectionManager().shutdown();
        }
        httpClient = null;
    }
}
