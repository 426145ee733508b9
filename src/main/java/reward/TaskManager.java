/*
 * Holds app-wide task and reward state in static fields shared by every caller, with no
 * synchronization. Accessors prefer the in-memory Config or QueryConfig when one has been set, and
 * otherwise fall back to fixed defaults or to the private "task_file" SharedPreferences. The flag
 * setters write both places so later reads agree whichever source is used. A per-day finish
 * counter is cached in memory and persisted under a date-based key. Reward notices are built by
 * drawing distinct name and icon pairs from a fixed pool, splitting a total into random amounts,
 * stamping each with a random time in the past day, and sorting them newest first.
 */
package reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.jalrabex.task.R;
import com.jalrabex.task.api.models.Config;
import com.jalrabex.task.api.models.QueryConfigRes;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class TaskManager {
    /**
     * Text and icon come from the constructor and amount is assigned directly. timeText is derived
     * only inside setTimestamp, so writing timestamp directly leaves timeText stale. The natural
     * order is newest first.
     */
    public static class RewardNotice implements Comparable<RewardNotice> {
        public String text;
        public float amount;
        public String timeText;
        public long timestamp;
        public int iconRes;

        public RewardNotice(String text, int iconRes) {
            this.text = text;
            this.iconRes = iconRes;
        }


        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;

            // SimpleDateFormat formats in the device's default time zone; the locale only affects
            // the symbols it uses.
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            timeText = f.format(new Date(timestamp));
        }

        @Override
        public int compareTo(RewardNotice another) {
            // Negating Long.compare puts the larger timestamp first: 2000 against 1000 gives -1,
            // so 2000 sorts ahead. Long.compare returns only -1, 0 or 1, so the negation cannot
            // overflow. A null argument returns 1.
            return another==null ? 1 : -Long.compare(this.timestamp, another.timestamp);
        }
    }


    public static long totalGold;

    public static long getTotalGold() {
        return totalGold;
    }

    public static void setTotalGold(long totalGold) {
        TaskManager.totalGold = totalGold;
    }


    public static Config config;

    public static Config getConfig() {
        return config;
    }

    public static void setConfig(Config config) {
        TaskManager.config = config;
    }


    public static QueryConfigRes.QueryConfig queryConfig;

    public static void setQueryConfig(QueryConfigRes.QueryConfig queryConfig) {
        TaskManager.queryConfig = queryConfig;
    }

    /**
     * Defaults to 10000 only when queryConfig is null. There is no fallback for goldRate itself,
     * so a value that fails to parse throws to the caller.
     */
    public static double getGoldRate() {
        if (queryConfig == null)
            return 10000;
        return Double.parseDouble(queryConfig.goldRate);
    }


    public static List<QueryConfigRes.Gold> goldList;

    public static void setGoldList(List<QueryConfigRes.Gold> goldList) {
        TaskManager.goldList = goldList;
    }


    public static int signDay;

    public static void setSignDay(int signDay) {
        TaskManager.signDay = signDay;
    }

    /**
     * Looks up the reward for the next sign-in day. With signDay 2, it matches the first
     * "oneday_sign" entry whose num parses to 3. It returns 0 when goldList is null or nothing
     * matches. num is parsed only for entries whose type matches.
     */
    public static int getSignGold() {
        if(goldList == null)
            return 0;
        for (int i = 0; i < goldList.size(); i++) {
            QueryConfigRes.Gold item = goldList.get(i);
            if(item.type.equals("oneday_sign") && Integer.parseInt(item.num) == signDay+1)
                return Integer.parseInt(item.gold);
        }
        return 0;
    }

    /**
     * -1 means the count has not yet been loaded from preferences in this process.
     */
    public static int dailyFinishCount = -1;
    public static String dailyFinishDay;

    /**
     * Returns the number of finishes recorded today before this one, so the first call of a day
     * returns 0 and stores 1. The key is the eight-digit local date followed by "finish_num". The
     * cache is reloaded whenever the date key changes, so a call after midnight starts from the
     * new day's stored count.
     */
    public static int incrementDailyFinish(Context context) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        String key = f.format(new Date());
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        if(dailyFinishCount == -1 || !key.equals(dailyFinishDay))
            dailyFinishCount = sp.getInt(key+"finish_num", 0);
        dailyFinishDay = key;

        dailyFinishCount++;
        // commit() writes synchronously, so the new count is on disk before the method returns.
        sp.edit().putInt(key+"finish_num", dailyFinishCount).commit();
        return dailyFinishCount - 1;
    }

    public static String getTaskUrl(Context context) {
        if (queryConfig == null)
            return "";
        return queryConfig.taskUrl;
    }

    public static String getWithdrawRuleUrl() {
        if (queryConfig == null)
            return "";
        return queryConfig.withdrawRuleUrl;
    }


    /**
     * Config takes precedence; preferences are consulted only while config is null, and default to
     * true.
     */
    public static boolean isFirstLaunch(Context context) {
        if (config != null) {
            return config.isFist();
        }
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        return sp.getBoolean("is_fist", true);
    }

    /**
     * Updates config when present and always persists to preferences, so reads agree before and
     * after a config is set.
     */
    public static void setFirstLaunch(Context context, boolean isFirst) {
        if (config != null)
            config.setFist(isFirst);
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_fist", isFirst).commit();
    }


    /**
     * Same precedence as isFirstLaunch, but the preference defaults to false.
     */
    public static boolean isSignedIn(Context context) {
        if (config != null) {
            return config.isSignIn();
        }
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        return sp.getBoolean("is_sign", false);
    }

    public static void setSignedIn(Context context, boolean isSignIn) {
        if (config != null)
            config.setSignIn(isSignIn);
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_sign", isSignIn).commit();
    }

    public static boolean isWechatBound(Context context) {
        if (config != null)
            return config.isBindWechat();
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        return sp.getBoolean("is_bind", false);
    }

    /**
     * Can only set the flag; nothing shown clears it.
     */
    public static void markWechatBound(Context context) {
        if (config != null)
            config.setBindWechat(1);
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        sp.edit().putBoolean("is_bind", true).commit();
    }

    /**
     * Changes only the in-memory config and is not persisted. With no config it does nothing, and
     * isWithdrawEnabled then returns false.
     */
    public static void enableWithdraw(Context context) {
        if (config == null)
            return;
        config.isWithdraw = 1;
    }

    public static boolean isWithdrawEnabled(Context context) {
        if (config == null) {
            return false;
        }
        return config.isWithdraw == 1;
    }

    public static void saveSource(String source, Context context) {
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        sp.edit().putString("source", source).commit();
    }

    public static String getSource(Context context) {
        SharedPreferences sp = context.getSharedPreferences("task_file", Context.MODE_PRIVATE);
        return sp.getString("source", "");
    }


    /**
     * -1 means not yet computed; only a positive result is kept.
     */
    public static int statusBarHeight = -1;

    /**
     * Reads the platform's own "status_bar_height" dimension through Resources.getSystem(). A
     * result of 0 is not cached, so it is looked up again on the next call.
     */
    public static int getStatusBarHeight() {
        if (statusBarHeight > 0)
            return statusBarHeight;
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = resources.getDimensionPixelSize(resourceId);
        return statusBarHeight;
    }

    /**
     * Returns 10 both when queryConfig is null and when lookAdNum does not parse. Integer.parseInt
     * also throws NumberFormatException for null, so null gives 10 as well.
     */
    public static int getLookAdNum() {
        if (queryConfig == null)
            return 10;
        try {
            return Integer.parseInt(queryConfig.lookAdNum);
        } catch (NumberFormatException e) {
            return 10;
        }
    }


    public static int earnedGold = 0;

    public static int getEarnedGold() {
        return earnedGold;
    }

    public static void setEarnedGold(int earnedGold) {
        TaskManager.earnedGold = earnedGold;
    }


    /**
     * Holds 100 fixed name and icon templates. generateMessages copies this list and builds new
     * notices, so the templates' amount and timestamp are never set.
     */
    public static final List<RewardNotice> messages = new ArrayList<>();

    static {
        messages.add(new RewardNotice("如梦醉醒", R.mipmap.tx_1));
        messages.add(new RewardNotice("嫣然若夕", R.mipmap.tx_2));
        messages.add(new RewardNotice("他融……我命", R.mipmap.tx_3));
        messages.add(new RewardNotice("人海茫茫", R.mipmap.tx_4));
        messages.add(new RewardNotice("英英快乐", R.mipmap.tx_5));
        messages.add(new RewardNotice("沁水百合", R.mipmap.tx_6));
        messages.add(new RewardNotice("共度朝夕", R.mipmap.tx_7));
        messages.add(new RewardNotice("悠闲自得", R.mipmap.tx_8));
        messages.add(new RewardNotice("人生如茶", R.mipmap.tx_9));
        messages.add(new RewardNotice("冷酷的云", R.mipmap.tx_10));
        messages.add(new RewardNotice("闲庭信步", R.mipmap.tx_11));
        messages.add(new RewardNotice("正二8紧", R.mipmap.tx_12));
        messages.add(new RewardNotice("面朝阳光", R.mipmap.tx_13));
        messages.add(new RewardNotice("风淡云轻", R.mipmap.tx_14));
        messages.add(new RewardNotice("深海不蓝-", R.mipmap.tx_15));
        messages.add(new RewardNotice("旧梦离裳", R.mipmap.tx_16));
        messages.add(new RewardNotice("绒兔星球", R.mipmap.tx_17));
        messages.add(new RewardNotice("日上中天", R.mipmap.tx_18));
        messages.add(new RewardNotice("尘烟梦雨", R.mipmap.tx_19));
        messages.add(new RewardNotice("缘分天空", R.mipmap.tx_20));
        messages.add(new RewardNotice("笑看红尘", R.mipmap.tx_21));
        messages.add(new RewardNotice("眉眼之间", R.mipmap.tx_22));
        messages.add(new RewardNotice("叶落抚尘", R.mipmap.tx_23));
        messages.add(new RewardNotice("中老年人", R.mipmap.tx_24));
        messages.add(new RewardNotice("陌上花开", R.mipmap.tx_25));
        messages.add(new RewardNotice("旧街凉风", R.mipmap.tx_26));
        messages.add(new RewardNotice("一米阳光", R.mipmap.tx_27));
        messages.add(new RewardNotice("叶随雨落", R.mipmap.tx_28));
        messages.add(new RewardNotice("樱桃芝士", R.mipmap.tx_29));
        messages.add(new RewardNotice("平镜海岸", R.mipmap.tx_30));
        messages.add(new RewardNotice("烟花沼泽", R.mipmap.tx_31));
        messages.add(new RewardNotice("永不｜言败", R.mipmap.tx_32));
        messages.add(new RewardNotice("人心向善", R.mipmap.tx_33));
        messages.add(new RewardNotice("失他失命。", R.mipmap.tx_34));
        messages.add(new RewardNotice("泽畔东篱", R.mipmap.tx_35));
        messages.add(new RewardNotice("我心寂寞", R.mipmap.tx_36));
        messages.add(new RewardNotice("颓废人士", R.mipmap.tx_37));
        messages.add(new RewardNotice("南辞北酒", R.mipmap.tx_38));
        messages.add(new RewardNotice("真心英雄", R.mipmap.tx_39));
        messages.add(new RewardNotice("稚气小奇", R.mipmap.tx_40));
        messages.add(new RewardNotice("且共从容", R.mipmap.tx_41));
        messages.add(new RewardNotice("与花辞酒", R.mipmap.tx_42));
        messages.add(new RewardNotice("醉问相思", R.mipmap.tx_43));
        messages.add(new RewardNotice("一叶知秋。", R.mipmap.tx_44));
        messages.add(new RewardNotice("步步莲花", R.mipmap.tx_45));
        messages.add(new RewardNotice("知足常乐", R.mipmap.tx_46));
        messages.add(new RewardNotice("一裘白衣", R.mipmap.tx_47));
        messages.add(new RewardNotice("傲雪残阳", R.mipmap.tx_48));
        messages.add(new RewardNotice("山秀溪清", R.mipmap.tx_49));
        messages.add(new RewardNotice("宁静随缘", R.mipmap.tx_50));
        messages.add(new RewardNotice("囚你无期", R.mipmap.tx_51));
        messages.add(new RewardNotice("海的颜色@", R.mipmap.tx_52));
        messages.add(new RewardNotice("独看夕阳", R.mipmap.tx_53));
        messages.add(new RewardNotice("甜味少女", R.mipmap.tx_54));
        messages.add(new RewardNotice("情场浪女", R.mipmap.tx_55));
        messages.add(new RewardNotice("似水流年", R.mipmap.tx_56));
        messages.add(new RewardNotice("快乐的心", R.mipmap.tx_57));
        messages.add(new RewardNotice("静水微澜", R.mipmap.tx_58));
        messages.add(new RewardNotice("一世清欢", R.mipmap.tx_59));
        messages.add(new RewardNotice("搞怪自语", R.mipmap.tx_60));
        messages.add(new RewardNotice("南有嘉鱼", R.mipmap.tx_61));
        messages.add(new RewardNotice("初雪净洵", R.mipmap.tx_62));
        messages.add(new RewardNotice("春时花宴", R.mipmap.tx_63));
        messages.add(new RewardNotice("坐看云起", R.mipmap.tx_64));
        messages.add(new RewardNotice("寒冰晨帝", R.mipmap.tx_65));
        messages.add(new RewardNotice("沉默是金", R.mipmap.tx_66));
        messages.add(new RewardNotice("天地人和", R.mipmap.tx_67));
        messages.add(new RewardNotice("迷鸟归林", R.mipmap.tx_68));
        messages.add(new RewardNotice("一世安稳", R.mipmap.tx_69));
        messages.add(new RewardNotice("墨染殇雪", R.mipmap.tx_70));
        messages.add(new RewardNotice("上善若水", R.mipmap.tx_71));
        messages.add(new RewardNotice("暴走っ苍穹", R.mipmap.tx_72));
        messages.add(new RewardNotice("孤牧栀笙", R.mipmap.tx_73));
        messages.add(new RewardNotice("还你笑脸", R.mipmap.tx_74));
        messages.add(new RewardNotice("轻描淡写", R.mipmap.tx_75));
        messages.add(new RewardNotice("你怎舍得", R.mipmap.tx_76));
        messages.add(new RewardNotice("丝雨如愁", R.mipmap.tx_77));
        messages.add(new RewardNotice("思念成瘾", R.mipmap.tx_78));
        messages.add(new RewardNotice("君临天下", R.mipmap.tx_79));
        messages.add(new RewardNotice("苍了夏靡", R.mipmap.tx_80));
        messages.add(new RewardNotice("山中老人", R.mipmap.tx_81));
        messages.add(new RewardNotice("以心交心", R.mipmap.tx_82));
        messages.add(new RewardNotice("闲云野鹤", R.mipmap.tx_83));
        messages.add(new RewardNotice("向钱看齐", R.mipmap.tx_84));
        messages.add(new RewardNotice("永不言败", R.mipmap.tx_85));
        messages.add(new RewardNotice("赫本的猫", R.mipmap.tx_86));
        messages.add(new RewardNotice("吉祥如意", R.mipmap.tx_87));
        messages.add(new RewardNotice("在水一方", R.mipmap.tx_88));
        messages.add(new RewardNotice("微微清风", R.mipmap.tx_89));
        messages.add(new RewardNotice("风在云颠", R.mipmap.tx_90));
        messages.add(new RewardNotice("风烛人家", R.mipmap.tx_91));
        messages.add(new RewardNotice("绿水悠悠", R.mipmap.tx_92));
        messages.add(new RewardNotice("错过花期", R.mipmap.tx_93));
        messages.add(new RewardNotice("坚信自已", R.mipmap.tx_94));
        messages.add(new RewardNotice("淡若清风", R.mipmap.tx_95));
        messages.add(new RewardNotice("凉笙姑凉", R.mipmap.tx_96));
        messages.add(new RewardNotice("人生如戏", R.mipmap.tx_97));
        messages.add(new RewardNotice("我心依旧", R.mipmap.tx_98));
        messages.add(new RewardNotice("跟风起雾", R.mipmap.tx_99));
        messages.add(new RewardNotice("午后茶香", R.mipmap.tx_100));

    }


    // Random amount up to half of max, at least 0.01, truncated to two decimals.
    public static float randomAmount(float max) {
        // nextFloat is in [0, 1), so the raw value lies in [0, max/2). With max 10 and a draw of
        // 0.4567, the raw value is 2.2835, v becomes 228, and the result is about 2.28. Values
        // below 0.01, including any from a negative max, become 0.01.
        float result = new Random().nextFloat() * max * 0.5f;
        if (result < 0.01)
            result = 0.01f;
        // The int cast truncates toward zero to whole cents. The float multiply may then carry a
        // small rounding error.
        int v = (int) (result * 100);
        return (0.01f * v);
    }


    // A random moment within the last 24 hours.
    public static long randomTime() {
        long current = System.currentTimeMillis();
        // 86,400,000 ms fits in an int. nextInt returns a value in [0, bound), so the result lies
        // in (current - 24h, current].
        long maxRandom = 24 * 60 * 60 * 1000;

        long range = new Random().nextInt((int) maxRandom);

        return current - range;
    }


    // Builds 49 notices: 48 with random amounts and one holding the remainder, newest first.
    public static List<RewardNotice> generateMessages(float total) {
        // Removing from this copy keeps the 49 picked names distinct and leaves the shared pool
        // untouched. The pool of 100 cannot run out.
        List<RewardNotice> temp = new ArrayList<>(messages);
        List<RewardNotice> result = new ArrayList<>();

        // Reserves 0.49, one cent for each of the 49 notices. With total 10, remaining starts at
        // 9.51, so the first amount is at most about 4.75.
        float remaining = (float) (total - 0.49);

        Random r = new Random();
        for (int i = 0; i < 48; i++) {
            float randomAmount = randomAmount(remaining);
            // Subtracts the amount but hands back that notice's reserved cent. After 48 rounds,
            // remaining equals total - 0.01 - (sum of the 48 amounts).
            remaining = (float) (remaining - randomAmount + 0.01);

            RewardNotice picked = temp.remove(r.nextInt(temp.size()));
            RewardNotice notice = new RewardNotice(picked.text, picked.iconRes);
            notice.amount = randomAmount;
            notice.setTimestamp(randomTime());

            result.add(notice);
        }

        RewardNotice picked = temp.remove(r.nextInt(temp.size()));
        RewardNotice notice = new RewardNotice(picked.text, picked.iconRes);
        // Adding the last reserved cent makes this amount equal total minus the other 48. All 49
        // then sum to total, up to float rounding.
        notice.amount = (float) (remaining + 0.01);
        notice.setTimestamp(randomTime());

        result.add(notice);

        // Sorts by RewardNotice.compareTo, newest timestamp first.
        Collections.sort(result);

        return result;
    }
}
