/*
 * Reports device heat to the web layer by reading two sources on each call: the last battery
 * broadcast for temperature and, where available, the PowerManager thermal status mapped to a
 * lowercase label. Each source returns null when it cannot be read, so the JS side may receive
 * null for either key.
 */
package com.zendera.platform;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Exposes a small heuristic for device heat: the battery temperature and, on Android 10+
 * (API 29), the PowerManager thermal status as a coarse label.
 */
@CapacitorPlugin(name = "HardwareMetrics")
public class HardwareMetricsPlugin extends Plugin {

    @PluginMethod
    public void getThermalState(PluginCall call) {
        try {
            JSObject result = new JSObject();
            // Both readers return null instead of throwing when data is missing, so the catch
            // below only handles unexpected failures.
            result.put("temperature", readBatteryTemperature());
            result.put("thermalStatus", readThermalStatus());
            call.resolve(result);
        } catch (Exception e) {
            call.reject("Failed to read thermal state", e);
        }
    }

    private Double readBatteryTemperature() {
        // Passing a null receiver registers nothing and returns the sticky last battery broadcast,
        // or null if none exists.
        Intent batteryStatus = getContext().registerReceiver(
            null,
            new IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        );
        if (batteryStatus == null) return null;

        // The extra is reported in tenths of a degree Celsius.
        int tenths = batteryStatus.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.MIN_VALUE);
        // MIN_VALUE marks a missing extra, and negative readings are dropped too, so sub-zero
        // temperatures yield null; a reading of 325 yields 32.5.
        if (tenths == Integer.MIN_VALUE || tenths < 0) return null;
        return tenths / 10.0;
    }

    private String readThermalStatus() {
        // getCurrentThermalStatus exists only from API 29, so older devices get null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return null;
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) return null;
        switch (powerManager.getCurrentThermalStatus()) {
            case PowerManager.THERMAL_STATUS_NONE: return "none";
            case PowerManager.THERMAL_STATUS_LIGHT: return "light";
            case PowerManager.THERMAL_STATUS_MODERATE: return "moderate";
            case PowerManager.THERMAL_STATUS_SEVERE: return "severe";
            case PowerManager.THERMAL_STATUS_CRITICAL: return "critical";
            case PowerManager.THERMAL_STATUS_EMERGENCY: return "emergency";
            case PowerManager.THERMAL_STATUS_SHUTDOWN: return "shutdown";
            // Any status code outside the seven mapped ones becomes "unknown" rather than null.
            default: return "unknown";
        }
    }
}
