/*
 * Pairs a Head with the body kept as a raw String; neither is parsed or checked here, and both
 * stay null until set.
 */
package com.draneza.saf.response;

public class Response {

    private Head head;
    private String body;

    public String getBody() {
        return body;
    }

    public Head getHead() {
        return head;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setHead(Head head) {
        this.head = head;
    }
}
