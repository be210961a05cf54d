// Stand-in for Capacitor's Android runtime, the host that loads this plug-in.
package com.getcapacitor.annotation;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
public @interface CapacitorPlugin {
    /**
     * Required here, unlike Capacitor's, which defaults it and also declares permissions.
     */
    String name();
}
