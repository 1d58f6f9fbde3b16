package com.draneza.saf.callback;

public interface ResponseCallback {
    /**
     * 响应回调
     * @param status 状态
     * @param errorMsg 错误信息
     * @param body 响应内容
     */
    public void callback(Integer status, String errorMsg, String body);

    /**
     * byte响应
     * @param status 状态
     * @param errorMsg 错误信息
     * @param body byte
     */
    public void callbackByte(Integer status, String errorMsg, byte[] body);
    /**
     * 大文件响应
     * 
     * @param status 状态
     * @param filePatch 文件路径
     */
    public void callbackBigFile(Integer status, String filePatch);
}
