/*
 * Binds a new plug-in to the given context, calls getThermalState once on a fresh call object and
 * returns that call, so the caller reads either its result or its error message; the test class
 * reuses this static helper.
 */
package com.zendera.platform;

import android.content.Context;

import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Plays Capacitor's part: loads the plug-in into the app and prints what getThermalState answers. */
@RunWith(RobolectricTestRunner.class)
public class HardwareMetricsExample {
    static PluginCall getThermalState(Context context) {
        HardwareMetricsPlugin plugin = new HardwareMetricsPlugin();
        // The plug-in reads this context, which lets the failure test pass in a wrapper that
        // throws.
        plugin.setContext(context);
        PluginCall call = new PluginCall();
        plugin.getThermalState(call);
        return call;
    }

    @Test
    public void run() {
        PluginCall call = getThermalState(RuntimeEnvironment.getApplication());
        // A rejected call has no result, so its message is printed instead.
        System.out.println(call.getResult() != null ? call.getResult() : call.getErrorMessage());
    }
}
