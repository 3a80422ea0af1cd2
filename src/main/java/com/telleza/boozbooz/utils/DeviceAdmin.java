package com.telleza.boozbooz.utils;

import android.app.admin.DeviceAdminReceiver;

//While active, the app can't be removed the usual way
public class DeviceAdmin extends DeviceAdminReceiver {
}
