/*
 * Lazily created singleton serving data to the screens: study time is summed in the "study"
 * SharedPreferences under one key per local calendar day, notes are parsed once from beizhu.json
 * and cached, and readAsset and titlesOf turn a JSON array asset into parsed data and title lists.
 * Asset and preference access goes through AppContext.instance, so these methods need the
 * Application's onCreate to have run first.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.star.net.xsc.base.AppContext;
import com.star.net.xsc.base.bean.BeiZhuBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * App data: today's study time (kept per calendar day), the notes and the content files in assets.
 */
public class AppDataManager {
    public static AppDataManager instance;

    // 故事是否已购买解锁
    public boolean unlocked;

    /**
     * Null until getBeiZhuList first runs; the same list is returned on every later call.
     */
    public List<BeiZhuBean> beiZhuList;

    /**
     * Synchronized so callers on two threads still share one instance.
     */
    public static synchronized AppDataManager getInstance() {
        if (instance == null) {
            instance = new AppDataManager();
        }
        return instance;
    }

    private SharedPreferences getStudyPrefs() {
        return AppContext.instance.getSharedPreferences("study", Context.MODE_PRIVATE);
    }

    // 今天的键，新的一天从 0 开始
    private String todayKey() {
        // Keys are eight digits, year then month then day in the device's time zone, so time
        // logged just before and just after midnight lands under two keys.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }

    // 累加今天的学习时长
    public void addStudyTime(long millis) {
        SharedPreferences prefs = getStudyPrefs();
        String key = todayKey();
        // A day with no entry starts from 0; apply writes to disk in the background, but the
        // in-memory preferences already hold the new sum for the next read.
        prefs.edit().putLong(key, prefs.getLong(key, 0) + millis).apply();
    }

    // 今天学习的整分钟数
    public int getTodayStudyMinutes() {
        // Integer division truncates, e.g. 179999 ms stored gives 2 minutes.
        return (int) (getStudyPrefs().getLong(todayKey(), 0) / 60000);
    }

    // 备注列表，首次使用时从 assets 读取
    public synchronized List<BeiZhuBean> getBeiZhuList() {
        // The null check runs under the method lock, so the asset is parsed at most once; each
        // entry supplies "fileName" and "text".
        if (beiZhuList == null) {
            JSONArray notes = readAsset("beizhu.json");
            beiZhuList = new ArrayList<>();
            for (int i = 0; i < notes.length(); i++) {
                JSONObject note = notes.optJSONObject(i);
                beiZhuList.add(new BeiZhuBean(note.optString("fileName"), note.optString("text")));
            }
        }
        return beiZhuList;
    }

    // 读取 assets 中的 JSON 数组
    public JSONArray readAsset(String name) {
        // The whole file is read and decoded as UTF-8; try-with-resources closes the stream even
        // when parsing fails.
        try (InputStream in = AppContext.instance.getAssets().open(name)) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            // I/O and parse errors both become an unchecked exception naming the asset, so callers
            // never receive null for a missing or malformed file.
            throw new IllegalStateException("Cannot read " + name, e);
        }
    }

    // 各条目的标题
    public List<String> titlesOf(JSONArray items) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            // Titles keep array order, so position i of the returned list is entry i of the array.
            titles.add(items.optJSONObject(i).optString("title"));
        }
        return titles;
    }
}
