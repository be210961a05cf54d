// Stand-in for Capacitor's Android runtime, the host that loads this plug-in.
package com.getcapacitor;

public class PluginCall {
    private JSObject result;
    private String errorMessage;

    /**
     * Only stores the result for the test to read, where Capacitor's PluginCall sends it back to
     * the web side.
     */
    public void resolve(JSObject result) {
        this.result = result;
    }

    /**
     * The exception is ignored here, unlike Capacitor's reject, which uses it.
     */
    public void reject(String message, Exception exception) {
        this.errorMessage = message;
    }

    public JSObject getResult() {
        return result;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
