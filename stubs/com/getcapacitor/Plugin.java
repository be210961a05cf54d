// Stand-in for Capacitor's Android runtime, the host that loads this plug-in.
package com.getcapacitor;

import android.content.Context;

public class Plugin {
    private Context context;

    /**
     * Capacitor's Plugin takes its context from the bridge, while this stub lets tests set it
     * directly.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
