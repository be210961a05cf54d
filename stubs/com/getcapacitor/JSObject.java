// Stand-in for Capacitor's Android runtime, the host that loads this plug-in.
package com.getcapacitor;

import org.json.JSONObject;

/**
 * Adds nothing to JSONObject, unlike Capacitor's, which adds typed getters.
 */
public class JSObject extends JSONObject {}
