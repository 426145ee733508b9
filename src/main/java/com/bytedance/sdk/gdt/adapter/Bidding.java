/*
 * Builds and posts a server-bidding request for an ad slot and parses the reply into BiddingRes.
 * The single shared instance first needs init, which sets the context, preferences, package name
 * and label, and initAppId; until both have run, bidding returns null. Each bidding call first
 * resolves the device's public address through requestIp. It then assembles a BiddingReq from the
 * app fields, device identifiers, the stored "oaid" preference and the GDT SDK info, serializes it
 * with Gson and sends it synchronously over the shared OkHttp client. The nested classes are the
 * JSON shapes of the request and the response.
 */
package com.bytedance.sdk.gdt.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.qq.e.comm.managers.GDTAdSdk;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import com.google.gson.annotations.SerializedName;

public class Bidding {

  private static final String TAG = "Bidding";

  /**
   * Created eagerly; its state fields are filled by init and initAppId and read on every bidding
   * call.
   */
  private static Bidding bidding = new Bidding();


  /**
   * Screen size is read once at class load from the system display metrics and copied into every
   * Device.
   */
  private static int width = Resources.getSystem().getDisplayMetrics().widthPixels;
  private static int height = Resources.getSystem().getDisplayMetrics().heightPixels;

  /**
   * Falls back to "okhttp/3.0" when the http.agent system property is unset.
   */
  private static String ua = System.getProperty("http.agent", "okhttp/3.0");

  private Context context;
  private String appId;
  private OkHttpClient client;
  /**
   * Sent as device ip until requestIp replaces it; requestIp compares against this same literal to
   * decide whether to look the address up.
   */
  private String ip = "203.0.113.10";
  private String packageName;
  private String name;
  private SharedPreferences sharedPreferences;

  /**
   * bidding and requestIp reuse this one client with 8-second connect, write and read timeouts,
   * and both execute calls synchronously, so callers must stay off the main thread.
   */
  private Bidding() {
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    builder.connectTimeout(8, TimeUnit.SECONDS);
    builder.writeTimeout(8, TimeUnit.SECONDS);
    builder.readTimeout(8, TimeUnit.SECONDS);
    builder.retryOnConnectionFailure(true);
    client = builder.build();
  }


  /**
   * Falls back to a fixed sixteen-character string when the setting is missing, so the request
   * never carries a null android_id.
   */
  public static String getAndroidID(Context context) {
    String androidID = Settings.Secure.getString(context.getContentResolver(), "android_id");
    if (androidID == null) {
      return "0000000000000000";
    }
    return androidID;
  }

  @SuppressLint("MissingPermission")
  public static String getIMEI(Context context) {
    String imei = "";
    try {
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (tm == null) {
        return imei;
      }
      if (Build.VERSION.SDK_INT >= 29) {
        return "";
      } else if (Build.VERSION.SDK_INT > 22) {
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
          == PackageManager.PERMISSION_GRANTED) {
          if (Build.VERSION.SDK_INT > 25) {
            imei = tm.getImei();
          } else {
            imei = tm.getDeviceId();
          }
        }
      } else {
        imei = tm.getDeviceId();
      }
      if (null == imei) {
        imei = "";
      }
    } catch (Exception e) {
      imei = "";
    }
    return imei;
  }

  public static Bidding getInstance() {
    return bidding;
  }

  // MD5 of the input as upper-case hex bytes separated by ':'
  private static String sign(String text) {
    try {
      // An empty identifier, such as a missing IMEI, yields an empty didmd5 rather than the hash
      // of empty text.
      if (TextUtils.isEmpty(text)) {
        return "";
      }
      // getBytes uses the platform default charset.
      byte[] bytes = text.getBytes();
      MessageDigest md5 = MessageDigest.getInstance("MD5");
      byte[] digest = md5.digest(bytes);
      StringBuffer buffer = new StringBuffer();

      for (int i = 0; i < digest.length; ++i) {
        // Masking with 255 maps the signed byte into 0–255, so byte -1 becomes 255 and prints as
        // "FF". Values below 16 get a leading zero so every byte takes two characters.
        int value = digest[i] & 255;
        String hex = Integer.toHexString(value).toUpperCase(Locale.US);
        if (hex.length() == 1) {
          buffer.append("0");
        }

        buffer.append(hex);
        buffer.append(":");
      }

      // Drops the trailing ':' after the last byte, leaving 16 hex pairs joined by 15 colons.
      buffer.setLength(buffer.length() - 1);
      return buffer.toString();
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns null when init or initAppId has not run, when slotId is empty, or on an IOException.
   * Otherwise it blocks for the address lookup, if one is still needed, and then for the bid call.
   */
  public BiddingRes bidding(String slotId) {
    if (context == null) {
      return null;
    }
    if (TextUtils.isEmpty(appId)) {
      return null;
    }
    if (TextUtils.isEmpty(slotId)) {
      return null;
    }
    // Runs before the request is built so that a resolved address is copied into device.ip.
    requestIp();
    Gson gson = new Gson();
    Request.Builder builder = new Request.Builder();
    builder.url("https://mi.gdt.qq.com/server_bidding");
    String json = gson.toJson(getBiddingReq(slotId));
    MediaType type = MediaType.parse("application/json; charset=utf-8");

    RequestBody body = RequestBody.create(json, type);
    builder.post(body);
    String response = null;
    try {
      // The HTTP status is not checked; whatever body comes back is parsed as BiddingRes.
      response = client.newCall(builder.build()).execute().body().string();
      return gson.fromJson(response, BiddingRes.class);
    } catch (IOException e) {
      e.printStackTrace();
      return null;
    }
  }


  /**
   * The single impression reuses the request's random UUID as its id, so the request and
   * impression ids match. Needs init to have run, because context and sharedPreferences are read
   * here.
   */
  private BiddingReq getBiddingReq(String slotId) {
    BiddingReq biddingReq = new BiddingReq();
    Imp imp = new Imp();
    imp.id = biddingReq.id;
    imp.tagid = slotId;
    biddingReq.list.add(imp);
    App app = new App();
    app.id = appId;
    app.bundle = packageName;
    app.name = name;
    biddingReq.app = app;
    Device device = new Device();
    device.ip = ip;
    // ifa carries the IMEI, which is often empty, and didmd5 is its colon-separated MD5 from sign.
    device.ifa = getIMEI(context);
    device.didmd5 = sign(device.ifa);
    PhonExt ext = new PhonExt();
    ext.androidId = getAndroidID(context);
    // Empty string when the "config" preferences hold no "oaid" entry.
    ext.oaid = sharedPreferences.getString("oaid","");
    device.ext = ext;
    biddingReq.device = device;
    Ext ext1 = new Ext();
    // SDK info is fetched per slot id from the GDT ad manager at the time the request is built.
    ext1.sdkInfo = GDTAdSdk.getGDTAdManger().getSDKInfo(slotId);
    biddingReq.ext = ext1;
    return biddingReq;
  }

  /**
   * If the label lookup fails, the stack trace is only printed and name stays null. Gson's default
   * settings leave null fields out of the JSON.
   */
  public void init(Context context) {
    this.context = context;
    sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    packageName = context.getPackageName();
    try {
      ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
      name = applicationInfo.loadLabel(context.getPackageManager()).toString();
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
  }

  /**
   * Must be non-empty before bidding will send anything.
   */
  public void initAppId(String appId) {
    this.appId = appId;
  }

  /**
   * Synchronous lookup, so callers must stay off the main thread.
   */
  public void requestIp() {
    // Only fetched while the default address is still in place
    if (!"203.0.113.10".equals(ip)) {
      return;
    }
    Request.Builder builder = new Request.Builder();
    builder.url("https://ip-service.example/app/temp-job/getIp");
    try {
      String response = client.newCall(builder.build()).execute().body().string();
      JSONObject jo = new JSONObject(response);
      // optString gives "" when "data" is missing. Either way ip no longer equals the default, so
      // later calls return without a request; after an exception the default stays and the next
      // call tries again.
      ip = jo.optString("data");
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public static class BiddingRes {

    @SerializedName("id")
    public String id;
    @SerializedName("token")
    public String token;
    @SerializedName("seatbid")
    public List<SeatBid> seatbid;


  }

  public static class SeatBid {

    @SerializedName("bid")
    public List<Bid> bids;
  }

  /**
   * Orders bids by ascending price and ranks any bid above null. The sign of the difference is
   * compared rather than cast to int, so a gap of 0.5 still orders correctly.
   */
  public static class Bid implements Comparable<Bid> {

    @SerializedName("price")
    public double price;

    @Override
    public int compareTo(Bid o) {
      if (o == null) {
        return 1;
      }
      double ret = this.price - o.price;
      if (ret > 0) {
        return 1;
      } else if (ret < 0) {
        return -1;
      } else {
        return 0;
      }
    }
  }

  public class BiddingReq {

    @SerializedName("id")
    public String id = UUID.randomUUID().toString();
    @SerializedName("imp")
    public List<Imp> list = new ArrayList<>();
    @SerializedName("cur")
    public String[] cur = new String[]{"CNY"};
    @SerializedName("app")
    public App app;
    @SerializedName("device")
    public Device device;
    @SerializedName("ext")
    public Ext ext;

    private BiddingReq() {
    }
  }

  public class Imp {

    @SerializedName("id")
    public String id;
    @SerializedName("tagid")
    public String tagid;

    private Imp() {
    }
  }

  /**
   * Defaults fill ua, screen size, connectiontype 2 and os "Android"; getBiddingReq fills ip, ifa,
   * didmd5 and ext.
   */
  public static class Device {

    @SerializedName("ua")
    public String ua = Bidding.ua;
    @SerializedName("h")
    public int h = Bidding.height;
    @SerializedName("w")
    public int w = Bidding.width;
    @SerializedName("ip")
    public String ip;
    @SerializedName("ext")
    public PhonExt ext;
    @SerializedName("didmd5")
    public String didmd5;
    @SerializedName("ifa")
    public String ifa;
    @SerializedName("connectiontype")
    public int connectiontype = 2;
    @SerializedName("os")
    public String os = "Android";

    private Device() {
    }
  }


  public static class App {

    @SerializedName("id")
    public String id;
    @SerializedName("bundle")
    public String bundle;
    @SerializedName("name")
    public String name;

    private App() {
    }
  }

  public static class PhonExt {

    @SerializedName("android_id")
    public String androidId;
    @SerializedName("oaid")
    public String oaid;

    private PhonExt() {
    }
  }

  public static class Ext {

    @SerializedName("sdk_info")
    public String sdkInfo;
    /**
     * Fetched from the GDT manager each time an Ext is built, with null passed as the argument.
     */
    @SerializedName("buyer_id")
    public String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(null);

    private Ext() {
    }
  }
}
