/*
 * Each test sets up device state in Robolectric, then runs the plug-in through the example's
 * helper with a fresh plug-in and call. A sticky battery intent carries the temperature in tenths
 * of a degree, and the shadowed PowerManager supplies the thermal status. Results are read from
 * the resolved JSON, where a missing reading shows up as a null key.
 */
package com.zendera.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.PluginCall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HardwareMetricsPluginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private JSObject resolve() {
        return HardwareMetricsExample.getThermalState(context).getResult();
    }

    /**
     * Null sends the intent without the temperature extra. The intent is sticky, so it stays for
     * the plug-in to read on a later register call.
     */
    private void sendBattery(Integer tenths) {
        Intent intent = new Intent(Intent.ACTION_BATTERY_CHANGED);
        if (tenths != null) intent.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenths);
        context.sendStickyBroadcast(intent);
    }

    private void setThermalStatus(int status) {
        Shadows.shadowOf(context.getSystemService(PowerManager.class)).setCurrentThermalStatus(status);
    }

    @Test
    public void resolvesTemperatureAndThermalStatus() {
        sendBattery(312);
        setThermalStatus(PowerManager.THERMAL_STATUS_MODERATE);
        JSObject result = resolve();
        // 312 tenths divided by ten gives 31.2 degrees, compared with zero tolerance.
        assertEquals(31.2, result.optDouble("temperature"), 0);
        assertEquals("moderate", result.optString("thermalStatus"));
    }

    @Test
    public void batteryTemperatureRules() {
        // No battery intent has been sent in this test yet, so there is nothing to read.
        assertTrue(resolve().isNull("temperature"));
        sendBattery(null);
        assertTrue(resolve().isNull("temperature"));
        // A negative reading is reported as null, while zero below still counts.
        sendBattery(-5);
        assertTrue(resolve().isNull("temperature"));
        sendBattery(0);
        assertEquals(0.0, resolve().optDouble("temperature"), 0);
    }

    @Test
    public void thermalStatusLabels() {
        // THERMAL_STATUS_NONE to THERMAL_STATUS_SHUTDOWN are 0 to 6.
        String[] labels = {"none", "light", "moderate", "severe", "critical", "emergency", "shutdown"};
        // The index equals the status code, so each code is checked against its own label.
        for (int status = 0; status < labels.length; status++) {
            setThermalStatus(status);
            assertEquals(labels[status], resolve().optString("thermalStatus"));
        }
        // The shadow's setter refuses unlisted codes.
        ReflectionHelpers.setStaticField(ShadowPowerManager.class, "thermalStatus", 42);
        // A code outside 0 to 6 falls back to the label unknown.
        assertEquals("unknown", resolve().optString("thermalStatus"));
    }

    @Test
    public void noThermalStatusBelowApi29() {
        // Robolectric sets SDK_INT back before the next test.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // Below API 29 the status is null, not unknown.
        assertTrue(resolve().isNull("thermalStatus"));
    }

    @Test
    public void rejectsWhenReadingFails() {
        // Every registerReceiver call throws, so the battery read fails and the plug-in rejects
        // with a fixed message and leaves no result.
        PluginCall call = HardwareMetricsExample.getThermalState(new ContextWrapper(context) {
            @Override
            public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
                throw new SecurityException("denied");
            }
        });
        assertEquals("Failed to read thermal state", call.getErrorMessage());
        assertNull(call.getResult());
    }
}
