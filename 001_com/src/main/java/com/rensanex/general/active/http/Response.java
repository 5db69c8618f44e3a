/*
 * Mutable result passed to the activation callbacks, holding a status code, message and raw
 * response body set through setters.
 */
package com.rensanex.general.active.http;

/** One result handed to the activation callbacks: a status code (200 is success) and its text. */
public class Response {
    private int statusCode;
    private String message;
    private String responseBody;

    /**
     * Only exactly 200 counts; other 2xx codes report false.
     */
    public boolean isSuccess() {
        return statusCode == 200;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        // Leaves out the response body.
        return "Response{statusCode=" + statusCode + ", message='" + message + "'}";
    }
}
