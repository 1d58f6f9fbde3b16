/*
 * Plain holder for a response header's stat and result strings, filled through setters and read
 * back unchanged; both start null.
 */
package com.draneza.saf.response;

public class Head {

    private String stat;
    private String result;

    public String getResult() {
        return result;
    }

    public String getStat() {
        return stat;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setStat(String stat) {
        this.stat = stat;
    }
}
