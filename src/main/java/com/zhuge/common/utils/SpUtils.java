/*
 * Wraps SharedPreferences for the app's cached values. Most accessors share the cache_sp file
 * through getBaseSp, while others use separately named files: per-key files for long timestamps
 * and first-run flags, plus files for clipboard text, device id, guide and city-selection flags,
 * and files named by key plus phone. Lists and objects are stored as Gson JSON strings, and list
 * reads rebuild the elements one by one from a JsonArray. Writes go through apply(). saveObject
 * also moves its write onto an RxJava io thread, so a readObject straight after it can miss the
 * value. Two hex helpers convert between byte arrays and uppercase hex strings.
 */
package com.zhuge.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.zhuge.common.app.BaseApplication;
import com.zhuge.common.entity.CityAnimationEntity;
import com.zhuge.common.entity.im.BrokerCityEntity;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SpUtils {

    public static final String FILE_NAME = "cache_sp";
    public static final String FILE_CLIPBOARD = "key_clipboard";


    /**
     * Upserts the city string for target in the stored list: a matching entry is overwritten in
     * place, otherwise a new one is appended, and then the whole list is written back.
     */
    public static void putTargetReceiverCity(Context context, String target, String citys) {
        // Reads "targetCitys", and the result is written back to "targetCitys".
        List<BrokerCityEntity> mBrokerCityEntities = SpUtils.getListData(context, "targetCitys", BrokerCityEntity.class);
        // getListData returns null when nothing is stored or parsing fails, so the upsert starts
        // from an empty list in that case.
        if (mBrokerCityEntities == null || mBrokerCityEntities.size() == 0) {
            mBrokerCityEntities = new ArrayList<>();

        }
        // first stays true only when no stored entry matched. Matching stops at the first hit, so
        // if targets are duplicated only the earliest entry is updated.
        boolean first = true;
        if (mBrokerCityEntities.size() > 0) {
            for (BrokerCityEntity mBrokerCityEntity : mBrokerCityEntities) {
                if (mBrokerCityEntity.getmTarget().equals(target)) {
                    mBrokerCityEntity.setCitys(citys);
                    first = false;
                    break;
                }
            }
        }


        if (first) {
            BrokerCityEntity mBrokerCityEntity = new BrokerCityEntity();
            mBrokerCityEntity.setmTarget(target);
            mBrokerCityEntity.setCitys(citys);
            mBrokerCityEntities.add(mBrokerCityEntity);
        }

        putListData(context, "targetCitys", mBrokerCityEntities);
    }

    /**
     * Returns the citys value of the first entry whose target equals the argument. It returns the
     * empty string when nothing is stored, parsing fails, or no entry matches.
     */
    public static String getBrokerReceiverCity(Context context, String target) {
        String citys = "";
        List<BrokerCityEntity> mBrokerCityEntities = getListData(context, "targetCitys", BrokerCityEntity.class);
        if (mBrokerCityEntities != null && mBrokerCityEntities.size() != 0) {
            for (BrokerCityEntity mBrokerCityEntity : mBrokerCityEntities) {
                if (mBrokerCityEntity.getmTarget().equals(target)) {
                    citys = mBrokerCityEntity.getCitys();
                    break;
                }
            }
        }
        return citys;
    }

    /**
     * 保存list数据
     *
     * @param tag
     * @param datalist 要保存的数据
     */
    public static void putListData(Context mContext, String tag, List<?> datalist) {


        // A null context is ignored and nothing is written.
        if (null == mContext) {
            return;
        }
        try {
            Gson gson = new Gson();
            // The whole list becomes one JSON array string under tag in cache_sp. A null list
            // serializes to the text null, which getListData later fails to read as an array and
            // so returns null.
            String strJson = gson.toJson(datalist);
            SpUtils.putString(mContext, tag, strJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取list数据
     *
     * @param tag
     * @return
     */
    public static <E> List<E> getListData(Context mContext, String tag, Class<E> cls) {


        if (null == mContext)
            return null;
        try {
            Gson gson = new Gson();
            List<E> datalist = new ArrayList<>();
            // getString returns the empty string for a missing key, and that maps to null here,
            // the same result as a parse failure. A stored empty array [] instead yields an empty,
            // non-null list.
            String strJson = SpUtils.getString(mContext, tag);
            if (TextUtil.isEmpty(strJson)) {
                return null;
            }
            // Each element is converted to cls separately because the generic type E is erased at
            // runtime and cannot be handed to Gson as a typed List.
            JsonArray Jarray = new com.google.gson.JsonParser().parse(strJson).getAsJsonArray();
            for (JsonElement obj : Jarray) {
                datalist.add(gson.fromJson(obj, cls));
            }
            return datalist;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 删除list数据
     *
     * @param tag
     */

    public static void removeListData(Context mContext, String tag) {

        try {

            // Removes tag from cache_sp only. A null context throws inside remove, and the
            // exception is caught here.
            SpUtils.remove(mContext, tag);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Serializes object with Java serialization, Base64-encodes it, and stores the text under key
     * on an RxJava io thread. The method returns before the write happens, and a null object is
     * skipped. A non-Serializable object makes writeObject throw, and that IOException is only
     * printed.
     */
    private static void put(final Context context, final String key, final Object object) throws IOException {

        if (object == null)

            return;


        Completable.fromRunnable(() -> {

            ByteArrayOutputStream baos = new ByteArrayOutputStream();

            try {

                ObjectOutputStream oos = new ObjectOutputStream(baos);

                oos.writeObject(object);

                // DEFAULT flags insert line breaks into the encoded text; get decodes with the
                // same flags, which accepts them.
                String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

                baos.close();

                oos.close();

                SpUtils.putString(context, key, objectVal);

            } catch (IOException e) {

                e.printStackTrace();

            }

        }).subscribeOn(Schedulers.io()).subscribe();


    }


    /**
     * Reverses put: reads the Base64 text, decodes it and deserializes one object. A missing key
     * reads as the empty string and returns null. Malformed data throws to the caller.
     */
    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {


        String objectVal = SpUtils.getString(context, key);

        if(TextUtils.isEmpty(objectVal)){
            return null;
        }



        byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);

        ByteArrayInputStream bais = new ByteArrayInputStream(buffer);

        ObjectInputStream ois = new ObjectInputStream(bais);

        Object obj = ois.readObject();

        bais.close();

        ois.close();

        return obj;

    }


    /**
     * 存储字符串
     *
     * @param context SP上下文
     * @param key     SP名
     * @param value   SP对应值
     */
    public static void putString(final Context context, final String key, final String value) {

        // apply() updates the in-memory map at once and writes to disk in the background, so a
        // later getString in the same process sees the value.
        final SharedPreferences.Editor editor = getBaseSp(context).edit();

        editor.putString(key, value);

        editor.apply();


    }

    /**
     * 存储int值
     *
     * @param context SP上下文
     * @param key     SP名
     * @param value   SP对应值
     */
    public static void putInt(final Context context, final String key, int value) {

        // Writes into cache_sp, the same file as the string helpers, so int and string values must
        // not reuse a key.
        final SharedPreferences.Editor editor = getBaseSp(context).edit();

        editor.putInt(key, value);

        editor.apply();
    }

    /**
     * 读取int值
     *
     * @param context     SP上下文
     * @param key         SP名
     * @param defaultInt int默认值
     */
    public static int getInt(final Context context, final String key, int defaultInt) {

        return getBaseSp(context).getInt(key, defaultInt);

    }

    /**
     * 读取String值
     *
     * @param context SP上下文
     * @param key     SP名
     * @return 存储的SP值
     */
    public static String getString(final Context context, final String key) {

        // A missing key reads as the empty string, which getListData and get use to detect
        // absence.
        return getBaseSp(context).getString(key, "");

    }

    /**
     * 存储Boolean
     *
     * @param context SP上下文
     * @param key     SP名
     * @param value   SP对应值
     */

    public static void putBoolean(final Context context, final String key, Boolean value) {

        final SharedPreferences.Editor editor = getBaseSp(context).edit();

        // value is unboxed, so a null Boolean throws NullPointerException; the same holds for the
        // default in getBoolean.
        editor.putBoolean(key, value);

        editor.apply();

    }

    /**
     * 读取Boolean
     *
     * @param context  SP上下文
     * @param key      SP名
     * @param defaultBoolean 默认
     * @return 存储的SP值
     */
    public static Boolean getBoolean(final Context context, final String key, Boolean defaultBoolean) {

        return getBaseSp(context).getBoolean(key, defaultBoolean);
    }


    /**
     * 获取BaseSP 方法可控制
     *
     * @param context SP上下文
     * @return SharedPreferences
     */
    private static SharedPreferences getBaseSp(Context context) {


        // The methods built on this helper, plus remove, clear, saveObject and readObject, all
        // share the cache_sp file.
        return context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
    }

    /**
     * key serves both as the preferences file name and as the entry name, so each timestamp lives
     * in its own file. getSp reads it back and returns 0 when it is absent.
     */
    public static void setsSP(Context context, String key, long time) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(key, Activity.MODE_PRIVATE).edit();

        editor.putLong(key, time);

        editor.apply();
    }

    public static long getSp(Context context, String key) {
        return context.getSharedPreferences(key, Activity.MODE_PRIVATE).getLong(key, 0);
    }

    /**
     * The three setters below store only true, each under isFrist in its own file. The matching
     * getters return false until their setter has run once.
     */
    public static void setSubscribeIsFrist(Context context) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("subscribe_frist", Activity.MODE_PRIVATE).edit();

        editor.putBoolean("isFrist", true);

        editor.apply();
    }

    public static void setSubscribeHouseList(Context context) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("houselist_frist", Activity.MODE_PRIVATE).edit();

        editor.putBoolean("isFrist", true);

        editor.apply();
    }


    public static void setMySubscribeisFirst(Context context) {
        final SharedPreferences.Editor editor = context.getSharedPreferences("mysubscribe_first", Activity.MODE_PRIVATE).edit();
        editor.putBoolean("isFrist", true);
        editor.apply();
    }


    public static boolean getSubscribeIsFrist(Context context) {
        boolean isFrist;
        isFrist = context.getSharedPreferences("subscribe_frist", Activity.MODE_PRIVATE).getBoolean("isFrist", false);
        return isFrist;
    }

    public static boolean getMySubscribeisFirs(Context context) {
        boolean isFirst;
        isFirst = context.getSharedPreferences("mysubscribe_first", Activity.MODE_PRIVATE).getBoolean("isFrist", false);
        return isFirst;
    }

    public static boolean getSubscribeHouseList(Context context) {
        boolean isFrist;
        isFrist = context.getSharedPreferences("houselist_frist", Activity.MODE_PRIVATE).getBoolean("isFrist", false);
        return isFrist;
    }

    /**
     * Reads the same isFrist flag from a file named by key, so it can check any of the flag files
     * above by name.
     */
    public static boolean getCustomIsFirst(Context context, String key) {
        boolean isfirst;
        isfirst = context.getSharedPreferences(key, Activity.MODE_PRIVATE).getBoolean("isFrist", false);
        return isfirst;
    }

    /**
     * Returns null, not the empty string, when nothing has been stored.
     */
    public static String getClipboard() {
        SharedPreferences sharedPreferences = BaseApplication.getApp()
                .getSharedPreferences(FILE_CLIPBOARD, Activity.MODE_PRIVATE);
        return sharedPreferences.getString("clipboard", null);
    }

    public static void setClipboard(String clipboard) {
        final SharedPreferences.Editor editor = BaseApplication.getApp()
                .getSharedPreferences(FILE_CLIPBOARD, Activity.MODE_PRIVATE).edit();
        editor.putString("clipboard", clipboard);
        editor.apply();
    }

    /**
     * 获取fileName中key对应的string值
     *
     * @param context
     * @param fileName 表名
     * @param key      key
     */
    public static String getPreferenceStringValue(Context context, String fileName, String key) {
        // Returns null for a null context, an empty file name or a missing key, unlike getString,
        // which returns the empty string.
        if (context == null || TextUtils.isEmpty(fileName)) return null;
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sharedPreferences.getString(key, null);
    }

    /**
     * 将fileName中key对应的string值设置为value
     *
     * @param context
     * @param fileName 表名
     * @param key      key
     * @param value    值
     */
    public static void putPreferenceStringValue(Context context, String fileName, String key, String value) {
        // Bad arguments make the write a silent no-op.
        if (context == null || TextUtils.isEmpty(fileName)) return;
        final SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * 获取fileName中key对应的Int值
     *
     * @param context
     * @param fileName 表名
     * @param key      key
     */
    public static int getPreferenceIntValue(Context context, String fileName, String key) {
        // Falls back to 12 for bad arguments and for a missing key alike, so callers cannot tell
        // these cases apart from a stored 12.
        if (context == null || TextUtils.isEmpty(fileName)) return 12;
        SharedPreferences sharedPreferences = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 12);
    }

    /**
     * 将fileName中key对应的int值设置为value
     *
     * @param context
     * @param fileName 表名
     * @param key      key
     * @param value    值
     */
    public static void putPreferenceIntValue(Context context, String fileName, String key, int value) {
        if (context == null || TextUtils.isEmpty(fileName)) return;
        final SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Activity.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public static void setFullBro(Context context, String key, String phone, int value) {
        if (context == null) {
            return;
        }
        // Each key and phone pair gets its own file, named key_phone. For example, key a with
        // phone b uses file a_b, with the int stored under a inside it. getFullBro returns 0 for a
        // null context or a missing entry.
        SharedPreferences sharedPreferences = context.getSharedPreferences(key + "_" + phone, Activity.MODE_PRIVATE);
        sharedPreferences.edit().putInt(key, value).apply();
    }


    public static int getFullBro(Context context, String key, String phone) {
        if (context == null) {
            return 0;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences(key + "_" + phone, Activity.MODE_PRIVATE);
        return sharedPreferences.getInt(key, 0);

    }


    /**
     * 保存实体的所有属性
     */
    public static void saveObject(String key, Object value) {
        // The Gson serialization and the write run on an RxJava io thread, and the method returns
        // at once. Changes made to value before the task runs are therefore included in what is
        // saved. Failures are only logged.
        Completable.fromRunnable(() -> {
            try {
                SharedPreferences sp = BaseApplication.getApp().getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                Gson gson = new Gson();
                String json = gson.toJson(value);
                editor.putString(key, json);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.i("保存obj失败");
            }
        }).subscribeOn(Schedulers.io()).subscribe();

    }

    /**
     * 读取实体的所有属性
     */
    public static <E> E readObject(String key, Class<E> cls) {
        // Returns null when the key is absent or its value is empty. If the stored JSON fails to
        // parse as cls, the entry is removed, so later reads return null without parsing it again.
        E res = null;
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);
        try {
            if (sp.contains(key)) {
                String json = sp.getString(key, "");
                if (!TextUtils.isEmpty(json)) {
                    Gson gson = new Gson();
                    res = gson.fromJson(json, cls);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            sp.edit().remove(key).apply();
        }
        return res;
    }

    /**
     * Turns each byte into two uppercase hex digits, masking with 255 so that negative bytes map
     * into 0 to 255. For example, -1 becomes FF, and 5 becomes 05 after the leading zero is added.
     * Null input gives null, and an empty array gives the empty string.
     */
    public static String bytesToHexString(byte[] src) {
        if (src == null) {
            return null;
        } else {
            if (src.length <= 0) {
                return "";
            } else {
                StringBuilder stringBuilder = new StringBuilder(src.length);
                byte[] bytes = src;
                int length = src.length;

                for (int index = 0; index < length; ++index) {
                    byte aSrc = bytes[index];
                    String hv = Integer.toHexString(aSrc & 255);
                    if (hv.length() < 2) {
                        stringBuilder.append(0);
                    }

                    stringBuilder.append(hv.toUpperCase());
                }

                return stringBuilder.toString();
            }
        }

    }

    /**
     * <br>功能描述:基于文件来删除SP对象
     *
     * @param context
     * @param key
     */
    public static void remove(Context context, String key) {
        // Removes key from cache_sp through the compat helper, which prefers apply() and falls
        // back to commit().
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        editor.remove(key);

        SpUtils.SharedPreferencesCompat.apply(editor);

    }

    /**
     * <br>功能描述:基于文件清空SP对应文件下的所有key-value
     */
    public static void clear(Context context) {

        // Clears every entry in cache_sp, including lists, saved objects and strings, but not the
        // separately named files.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Activity.MODE_PRIVATE);

        SharedPreferences.Editor editor = sp.edit();

        editor.clear();

        SpUtils.SharedPreferencesCompat.apply(editor);

    }

    /**
     * Uppercases and trims the input, then parses it in pairs of hex digits. An odd length or any
     * character outside 0-9 and A-F gives null. For 1A, the digit 1 gives (49-48)*16 = 16 and A
     * gives 65-55 = 10, so the byte is 26.
     */
    public static byte[] StringToBytes(String data) {
        String hexString = data.toUpperCase().trim();
        if (hexString.length() % 2 != 0) {
            return null;
        } else {
            byte[] retData = new byte[hexString.length() / 2];

            for (int i = 0; i < hexString.length(); ++i) {
                int int_ch1 = hexString.charAt(i);
                int int_ch;
                if (int_ch1 >= '0' && int_ch1 <= '9') {
                    int_ch = (int_ch1 - 48) * 16;
                } else {
                    if (int_ch1 < 'A' || int_ch1 > 'F') {
                        return null;
                    }

                    int_ch = (int_ch1 - 55) * 16;
                }

                // i moves on to the low digit, so i is odd at the store and i / 2 is the byte
                // index; for example, i = 3 writes retData[1].
                ++i;
                int_ch1 = hexString.charAt(i);
                if (int_ch1 >= '0' && int_ch1 <= '9') {
                    int_ch += int_ch1 - 48;
                } else {
                    if (int_ch1 < 'A' || int_ch1 > 'F') {
                        return null;
                    }

                    int_ch += int_ch1 - 55;
                }

                // The cast keeps the low 8 bits, so values from 128 to 255 become negative; for
                // example, FF is stored as -1.
                retData[i / 2] = (byte) int_ch;
            }

            return retData;
        }
    }


    /**
     * Looks up Editor.apply once, when the class loads. If the method is not found, or invoking it
     * fails with one of the reflection exceptions caught below, apply falls back to the
     * synchronous commit().
     */
    private static class SharedPreferencesCompat {
        private static final Method sApplyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;

                return cls.getMethod("apply");

            } catch (NoSuchMethodException e) {

                return null;

            }

        }


        public static void apply(SharedPreferences.Editor editor) {

            try {
                if (sApplyMethod != null) {

                    sApplyMethod.invoke(editor);

                    // Returning here skips the commit fallback.
                    return;

                }


            } catch (IllegalArgumentException ignored) {
                /* unused */
            } catch (IllegalAccessException ignored) {
                /* unused */
            } catch (InvocationTargetException ignored) {
                /* unused */

            }

            editor.commit();

        }

    }

    /**
     * Process-wide cache of the device id, filled on the first non-empty read so that later calls
     * skip the preferences lookup.
     */
    private static String device_id ;

    /**
     * Returns the cached id if it is non-empty. Otherwise it loads the id from the packageName_dna
     * file, getting null when none is stored, and a null result is looked up again on the next
     * call.
     */
    public static String getDeviceIdShuMeng(){
        if(TextUtils.isEmpty(device_id)){
            String packageName = BaseApplication.getApp().getPackageName();
            SharedPreferences sp = BaseApplication.getApp().getSharedPreferences(packageName + "_dna", Activity.MODE_PRIVATE);
            device_id = sp.getString("device_id", null);
        }
        return device_id;
    }

    public static void putDeviceId(final String deviceId) {
        String packageName = BaseApplication.getApp().getPackageName();
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences(packageName + "_dna", Activity.MODE_PRIVATE);
        // The cache is filled only when it is empty. A second call with a different id updates the
        // file, but this process keeps returning the first id.
        if(TextUtils.isEmpty(device_id)){
            device_id = deviceId;
        }
        sp.edit().putString("device_id",deviceId).apply();
    }




    /**
     * The guide and city-selection flags share the entry name guide_info_key and are kept apart
     * only by their different file names.
     */
    public static void setIsGuideComplete(boolean isComplete){
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("guide_info", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("guide_info_key",isComplete).apply();
    }
    public static boolean isGuideComplete(){
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("guide_info", Activity.MODE_PRIVATE);
        return sp.getBoolean("guide_info_key",false);
    }

    public static boolean isSelectCityComplete(){
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("select_city", Activity.MODE_PRIVATE);
        return sp.getBoolean("guide_info_key",false);
    }

    public static void setSelectCityComplete(boolean isComplete){
        SharedPreferences sp = BaseApplication.getApp().getSharedPreferences("select_city", Activity.MODE_PRIVATE);
        sp.edit().putBoolean("guide_info_key",isComplete).apply();
    }


    /**
     * 动画缓存
     * 获取cityCode对应的缓存
     *
     * @param cityCode
     */
    public static <E> E getAnimCity(String cityCode, Class<E> cls) {
        // The key is animmation_city_ followed by the code, read through readObject, which returns
        // null when the entry is absent or cannot be parsed.
        return SpUtils.readObject("animmation_city" + "_" + cityCode, cls);
    }

    /**
     * 动画缓存
     * 将cityCode对应的value数据写进缓存
     *
     * @param cityCode 城市编码
     * @param value    值
     */
    public static void writeAnimCity(String cityCode, CityAnimationEntity.DataBean value) {
        // The write goes through saveObject and happens asynchronously, so a getAnimCity right
        // after this call may still return the old value or null.
        saveObject("animmation_city" + "_" + cityCode, value);
    }




}
