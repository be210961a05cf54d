// Stand-in for Capacitor's Android runtime, the host that loads this plug-in.
package com.getcapacitor;

/**
 * Has no returnType element, unlike Capacitor's, which defaults it to promise.
 */
@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface PluginMethod {}
