/*
 * Runs blocking HTTP GET, POST and PUT calls over a supplied client and reads each 200 response
 * fully into a UTF-8 string, a byte array or, for downloadFile, a file on disk. Each call stores
 * its request object in a field, so abort() called from another thread can cut off whichever post,
 * put or get request was built last. abort() also sets the aborted flag, which every method checks
 * before executing and after each 8 KiB read. Failures, including ColseRequestException raised
 * after an abort, pass out unchanged through rethrowUnchecked, while closeStreams or a finally
 * block closes the streams; non-200 statuses yield null, or -1 for downloads.
 */
package com.draneza.saf.httputil;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.draneza.saf.base.AppBean;
import com.draneza.saf.constant.ServerConfig;
import com.draneza.saf.log.Logger2;
import com.draneza.saf.utils.FileSizeLimits;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HTTP;

public class HttpRequester {

	/**
	 * Null when the factory could not build an HTTPS client; postForBytes returns null in that
	 * case.
	 */
	private HttpClient httpClient;
	/**
	 * Latest request of each kind, replaced on every call and read by abort(); after a second call
	 * on the same instance, abort() reaches only the newer request.
	 */
	private HttpPost postRequest;
	private HttpPut putRequest;
	private HttpGet getRequest;
	private HttpResponse response;
	private Handler progressHandler;

	/**
	 * Once abort() sets it, nothing clears it, so every later request on this instance throws
	 * ColseRequestException before executing.
	 */
	public boolean aborted = false;
	private boolean keepAlive = false;
	private boolean progressEnabled = false;
	/**
	 * Percent of the download written so far; each downloadFile call resets it to 0, and it is
	 * updated only when a progress handler is set.
	 */
	public int progress = 0;

	public HttpRequester(HttpClient client) {
		this.httpClient = client;
	}

	public HttpRequester(HttpClient client, boolean keepAlive) {
		this.httpClient = client;
		this.keepAlive = keepAlive;
	}

	/**
	 * Closes each stream on its own and logs close failures instead of throwing, so the finally
	 * blocks that call it never replace the method's result or exception.
	 */
	private void closeStreams(InputStream inputStream,
			ByteArrayOutputStream baos) {
		if (inputStream != null) {
			try {
				inputStream.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (baos != null)
			try {
				baos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Returns 0 on success or when the 200 response has no body, -1 when the file cannot be
	 * created or the status is not 200, and 2 when the body exceeds
	 * FileSizeLimits.getMaxDownloadSize(). The limit is checked against both the declared length
	 * and the bytes actually counted.
	 */
	public int downloadFile(String url, String apkPath, String apkFileName) {
		HttpEntity httpEntity;
		InputStream inputStream = null;
		OutputStream outputStream = null;
		long fileSize;
		long totalSize = 0;
		progress = 0;
		File path = new File(apkPath);
		// mkdir creates only the last directory level, so the parent of apkPath must already
		// exist.
		if (!path.exists()) {
			path.mkdir();
		}
		File file = new File(apkPath, apkFileName);
		// A previous copy is deleted and recreated empty; if creation fails the method returns -1
		// before any network work.
		if (file.exists()) {
			file.delete();
		}
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return -1;
			}
		}
		try {
			getRequest = new HttpGet(url);// 创建get请求
			// Checked before execute so that a requester aborted earlier never reaches the
			// network.
			if (aborted) {
				throw new ColseRequestException();
			}
			response = httpClient.execute(getRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				httpEntity = response.getEntity();
				if (httpEntity == null) {
					return 0;
				}
				fileSize = httpEntity.getContentLength(); // 获取文件大小
				// getContentLength is negative when the server sends no length, and such a value
				// passes this check; the running total in the loop then enforces the limit.
				if (httpEntity != null && httpEntity.getContentLength() <= FileSizeLimits.getMaxDownloadSize()) {

					inputStream = httpEntity.getContent();
					outputStream = new FileOutputStream(file);

					byte b[] = new byte[8 * 1024];
					int j = 0;
					while ((j = inputStream.read(b)) > 0) {
						if (aborted) {
							throw new ColseRequestException();
						}
						totalSize += j;
						// Example: with a 10 MiB limit and no declared length, the chunk that
						// pushes the total past the limit aborts the connection and returns 2, and
						// the bytes already written stay in the file.
						if (totalSize > FileSizeLimits.getMaxDownloadSize()) {
							getRequest.abort();
							return 2;
						}
						outputStream.write(b, 0, j);
						outputStream.flush();
						if (progressEnabled) {
							// Percent from a float ratio: 4096 of 16384 bytes gives 0.25 * 100 =
							// 25, sent to the handler in Message.what, one new message per chunk.
							progress = (int) ((((float) totalSize) / ((float) fileSize)) * 100);
							Message msgMessage = new Message();
							msgMessage.what = progress;
							progressHandler.sendMessage(msgMessage);
						}
					}
				} else {
					getRequest.abort();
					return 2;
				}

			} else {
				getRequest.abort();
				return -1;	// 服务器未返回文件
			}
		} catch (Throwable e) {
			// Every failure, including ColseRequestException from an abort, is rethrown unchanged;
			// the finally block closes both streams before it propagates.
			throw rethrowUnchecked(e);
		} finally {
			if (inputStream != null)
				try {
					inputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			if (outputStream != null)
				try {
					outputStream.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
		}
		return 0;
	}

	/**
	 * Posts URL-encoded form params to ServerConfig.interfaceUrl plus entry, with identity headers
	 * read from the userinfo preferences. A missing user_id or access_token is sent as an empty
	 * string. Returns the UTF-8 body on 200, otherwise null.
	 */
	public String postForm(Context context, List<NameValuePair> params,
			String entry) {
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;
		try {
			String url = ServerConfig.interfaceUrl + entry;
			postRequest = new HttpPost(url);
			SharedPreferences preferences = context.getSharedPreferences("userinfo", Context.MODE_PRIVATE);
			
			postRequest.addHeader("clentid", "YOUR_CLIENT_ID");
			postRequest.addHeader("userid", preferences.getString("user_id",""));
			postRequest.addHeader("acton", preferences.getString("access_token", ""));
			postRequest.addHeader("chnflg", "android");
			
			UrlEncodedFormEntity uef = new UrlEncodedFormEntity(params,
					HTTP.UTF_8);
			postRequest.setEntity(uef);
			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(postRequest);
			// A non-200 status aborts the request to release its connection; a 200 without an
			// entity falls through to the final return null.
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					// read blocks until at least one byte is available or returns -1 at end of
					// stream, so with an 8 KiB buffer this loop stops at the same point as the !=
					// -1 loops below.
					while ((c = responseStream.read(b)) > 0) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toString(HTTP.UTF_8);
				}
			} else {
				postRequest.abort();
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}

	/**
	 * Sends body as a UTF-8 string entity to the full URL given, unlike postForm, which prefixes
	 * ServerConfig.interfaceUrl; no headers are added, and a non-200 status returns null without
	 * aborting the request.
	 */
	public String postBody(String body,String url) {
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;

		try {
			Logger2.infoSaf("请求地址: " + url);
			postRequest = new HttpPost(url);
			StringEntity entity = new StringEntity(body,
					HTTP.UTF_8);
			postRequest.setEntity(entity);
			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(postRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					while ((c = responseStream.read(b)) > 0) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toString(HTTP.UTF_8);
				}
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}

	/**
	 * Adds each map entry as a header, so headers must not be null; an empty or null body sends
	 * the POST with no entity.
	 */
	public String postWithHeaders(String url, String body, Map<String, String> headers) {
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;

		try {
			postRequest = new HttpPost(url);
			Set<String> keySet = headers.keySet();
			String key = "";
			String value = "";
			if (keySet != null) {
				for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
					key = it.next();
					value = headers.get(key);
					postRequest.addHeader(key, value);
				}
			}
			if (!TextUtils.isEmpty(body)) {
				StringEntity entity = new StringEntity( 
						body, HTTP.UTF_8);
				postRequest.setEntity(entity);
			}

			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(postRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					while ((c = responseStream.read(b)) != -1) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toString(HTTP.UTF_8);
				}
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}

	/**
	 * Setting a handler is the only way to turn on progress messages, and nothing on this instance
	 * turns them off again.
	 */
	public void setProgressHandler(Handler progressHandler) {
		this.progressHandler = progressHandler;
		this.progressEnabled = true;
	}

	/**
	 * Aborts whichever of the latest post, put and get requests exist, which ends a blocked read
	 * on another thread, then sets aborted so loops and later calls stop. It returns true even
	 * when an abort threw.
	 */
	public boolean abort() {
		try {
			if (postRequest != null) {
				postRequest.abort();
			}
			if (putRequest != null) {
				putRequest.abort();
			}
			if (getRequest != null) {
				getRequest.abort();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		aborted = true;
		return true;
	}

	/**
	 * Posts an empty request to edtIpText, used as the full URL, and returns the raw body bytes of
	 * a 200 reply; it returns null when the client is null, the status is not 200 or there is no
	 * entity.
	 */
	public byte[] postForBytes(String edtIpText, AppBean app) {
		
		String url = edtIpText;
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;

		try {
			if (httpClient != null) {
				postRequest = new HttpPost(url);
			} else {
				return null;
			}

			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(postRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					while ((c = responseStream.read(b)) > 0) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toByteArray();
				}
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}

	/* PUT 请求，附带请求头和请求体 */
	public String putWithHeaders(String url, String body,
			Map<String, String> httpHeaders) {
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;

		try {
			// Handles headers and body the same way as postWithHeaders, but keeps a PUT in
			// putRequest so that abort() can reach it.
			putRequest = new HttpPut(url);
			Set<String> keySet = httpHeaders.keySet();
			String key = "";
			String value = "";
			if (keySet != null) {
				for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
					key = it.next();
					value = httpHeaders.get(key);
					putRequest.addHeader(key, value);
				}
			}
			if (!TextUtils.isEmpty(body)) {
				StringEntity entity = new StringEntity( 
						body, HTTP.UTF_8);
				putRequest.setEntity(entity);
			}
			
			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(putRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					while ((c = responseStream.read(b)) != -1) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toString(HTTP.UTF_8);
				}
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}
	
	/* GET 请求，请求地址由 baseUrl 与 fullEntity 拼接而成
 	*/
	public String getWithHeaders(String baseUrl, String fullEntity,
			Map<String, String> httpHeaders) {
		ByteArrayOutputStream baos = null;
		InputStream responseStream = null;

		try {
			// Plain concatenation adds no separator, so baseUrl must end with one unless
			// fullEntity starts with it, and any query in fullEntity must already be encoded.
			String url = baseUrl + fullEntity;
			getRequest = new HttpGet(url);
			
			Set<String> keySet = httpHeaders.keySet();
			String key = "";
			String value = "";
			if (keySet != null) {
				for (Iterator<String> it = keySet.iterator(); it.hasNext();) {
					key = it.next();
					value = httpHeaders.get(key);
					getRequest.addHeader(key, value);
				}
			}
			
			if (aborted) {
				throw new ColseRequestException();
			}

			response = httpClient.execute(getRequest);
			if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
				HttpEntity outputEntity = response.getEntity();
				if (outputEntity != null) {
					responseStream = outputEntity.getContent();
					baos = new ByteArrayOutputStream();
					int c = 0;
					byte b[] = new byte[8 * 1024];

					while ((c = responseStream.read(b)) != -1) {
						if (aborted) {
							throw new ColseRequestException();
						}
						baos.write(b, 0, c);
						baos.flush();
					}
					return baos.toString(HTTP.UTF_8);
				}
			} else {
				return null;
			}
		} catch (Throwable e) {
			throw rethrowUnchecked(e);
		} finally {
			closeStreams(responseStream, baos);
		}
		return null;
	}

	// 原样抛出异常，调用方无需声明受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original exception, checked or not, leaves as
		// it is. The RuntimeException return type lets callers write throw rethrowUnchecked(e), so
		// the compiler treats that branch as ending.
		throw (T) thrown;
	}
}
