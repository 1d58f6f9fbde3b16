/*
 * Receives the outcome of a request identified by uuid: success with encoding and content,
 * failure, exception details, or a network error.
 */
package com.draneza.saf.callback;

public interface HttpResultCallback {
    /**
     * 请求成功时调用此方法
     */
    public void onSuccess(String uuid, String contentEncoding, String content);

    /**
     * 请求失败时调用此方法
     */
    public void onFailure(String uuid, String content);


    /**
     * 请求异常时调用此方法
     */
    public void onException(String uuid, String exceptionType, String message, String detail);

    public void onNetError(String uuid, String message);
}
