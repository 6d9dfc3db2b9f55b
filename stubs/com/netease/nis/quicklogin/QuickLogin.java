// Stands in for NetEase one-pass sign-in (com.netease.nis.quicklogin). There is no carrier here:
// the SIM's number is what a run sets with setPhoneNumber (none: every call fails). A sign-in hands
// back a fresh token and access code for that number, as if the user tapped the sign-in button;
// verify(token, accessCode) is the service's check a server makes, giving the number back once.
package com.netease.nis.quicklogin;

import android.content.Context;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class QuickLogin {
    private static QuickLogin instance;
    private static String phoneNumber;
    private static final Map<String, String> issued = new HashMap<>();

    private QuickLogin() {
    }

    public static synchronized QuickLogin getInstance(Context context, String businessId) {
        if (instance == null) instance = new QuickLogin();
        return instance;
    }

    /** The number of the SIM in the device, null for none. */
    public static synchronized void setPhoneNumber(String number) {
        phoneNumber = number;
    }

    /** The number the token and access code were issued for, or null; each pair is good once. */
    public static synchronized String verify(String token, String accessCode) {
        return issued.remove(token + "\n" + accessCode);
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        String token = UUID.randomUUID().toString();
        String number = phoneNumber;
        if (number == null) {
            listener.onGetMobileNumberError(token, "no SIM number");
        } else {
            listener.onGetMobileNumberSuccess(token, number.replaceAll("^(.{3}).*(.{4})$", "$1****$2"));
        }
    }

    public void onePass(QuickLoginTokenListener listener) {
        String token = UUID.randomUUID().toString();
        String number = phoneNumber;
        if (number == null) {
            listener.onGetTokenError(token, "no SIM number");
            return;
        }
        String accessCode = UUID.randomUUID().toString();
        synchronized (QuickLogin.class) {
            issued.put(token + "\n" + accessCode, number);
        }
        listener.onGetTokenSuccess(token, accessCode);
    }
}
