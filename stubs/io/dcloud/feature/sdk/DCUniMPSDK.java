// Stands in for DCloud uniMP (io.dcloud), the host of the mini-program. No mini-program runs here:
// openUniMP records the app id, page and extra data; releaseWgtToRunPath really unpacks the wgt (a
// zip) into files/apps/<appId>/www; a run plays the mini-program through sendEventFromUniMP (its
// events reach the app's handler) and getOpenedUniMP (what was opened, what the app sent to it).
package io.dcloud.feature.sdk;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONObject;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.DCUniMPJSCallback;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    public interface InitCallBack { void onInitFinished(boolean success); }

    public interface EventCallBack { void onUniMPEventReceive(String appId, String event, Object data, DCUniMPJSCallback callback); }

    public interface CloseCallBack { void onClose(String appId); }

    public interface ReleaseCallBack { void onCallBack(int code, Object info); }

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private Context context;
    private EventCallBack eventCallBack;
    private CloseCallBack closeCallBack;
    private OpenedUniMP opened;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, DCSDKInitConfig config, InitCallBack callBack) {
        this.context = context.getApplicationContext();
        callBack.onInitFinished(true);
    }

    public boolean isInitialize() {
        return context != null;
    }

    public void setOnUniMPEventCallBack(EventCallBack callBack) {
        eventCallBack = callBack;
    }

    public void setUniMPOnCloseCallBack(CloseCallBack callBack) {
        closeCallBack = callBack;
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration configuration) {
        opened = new OpenedUniMP(appId, configuration.path, configuration.extraData);
        return opened;
    }

    /** The mini-program that is open now, or null. */
    public OpenedUniMP getOpenedUniMP() {
        return opened != null && !opened.closed ? opened : null;
    }

    /** The open mini-program sends an event to the host, as its JS would. */
    public void sendEventFromUniMP(String event, Object data, DCUniMPJSCallback callback) {
        OpenedUniMP uniMP = getOpenedUniMP();
        if (uniMP == null) throw new IllegalStateException("no mini-program is open");
        if (eventCallBack != null) eventCallBack.onUniMPEventReceive(uniMP.appId, event, data, callback);
    }

    private File runPath(String appId) {
        return new File(context.getFilesDir(), "apps/" + appId + "/www");
    }

    /** Code 1: the wgt was unpacked into the run path; -1: not initialised, no such file or not a zip. */
    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration configuration, ReleaseCallBack callBack) {
        if (context == null) {
            callBack.onCallBack(-1, "not initialized");
            return;
        }
        File dir = runPath(appId);
        File tmp = new File(dir.getPath() + ".new");
        try {
            deleteAll(tmp);
            int count = 0;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(configuration.wgtPath))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; count++) {
                    File out = new File(tmp, entry.getName());
                    if (!out.getCanonicalPath().startsWith(tmp.getCanonicalPath() + File.separator)) throw new Exception("bad entry " + entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        copy(zip, os);
                    }
                }
            }
            if (count == 0) throw new Exception("not a wgt");
            deleteAll(dir);
            if (!tmp.renameTo(dir)) throw new Exception("cannot move to " + dir);
            callBack.onCallBack(1, dir.getPath());
        } catch (Exception e) {
            deleteAll(tmp);
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    /** The "version" of the released wgt's manifest.json (name, code), or null when none is released. */
    public JSONObject getAppVersionInfo(String appId) {
        if (context == null) return null;
        File manifest = new File(runPath(appId), "manifest.json");
        if (!manifest.isFile()) return null;
        try {
            String text = new String(Files.readAllBytes(manifest.toPath()), StandardCharsets.UTF_8);
            return new JSONObject(text).optJSONObject("version");
        } catch (Exception e) {
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws java.io.IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }

    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }

    public class OpenedUniMP implements IUniMP {
        public final String appId;
        public final String path;
        public final JSONObject extraData;
        /** Events the app sent to the mini-program, in order: (event, data). */
        public final List<Map.Entry<String, Object>> receivedEvents = new ArrayList<>();
        private boolean closed;

        OpenedUniMP(String appId, String path, JSONObject extraData) {
            this.appId = appId;
            this.path = path;
            this.extraData = extraData;
        }

        @Override
        public boolean sendUniMPEvent(String event, Object data) {
            if (closed) return false;
            receivedEvents.add(new AbstractMap.SimpleEntry<>(event, data));
            return true;
        }

        @Override
        public boolean closeUniMP() {
            if (closed) return false;
            closed = true;
            if (closeCallBack != null) closeCallBack.onClose(appId);
            return true;
        }
    }
}
