/*
 * Sets up process-wide libraries when Android starts the application, then serves as a shared
 * store of app state. onCreate first saves the application context in a static field, which the
 * toast and notification helpers and every preference-backed getter and setter depend on, so none
 * of those may run before onCreate. It then initializes LitePal, opens the greenDAO session that
 * getDaoSession hands out, and starts screen adaptation, push, the emoji kit and crash reporting.
 * The login flag, status, city, selected city and city id are read from or written to preferences
 * on each call, while the other values live only in memory.
 */
package com.calladex.motherbook;

import android.app.Application;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.dl.common.utils.PreferencesUtil;
import com.dl.common.utils.ToastUtil;
import com.calladex.motherbook.service.GTService;
import com.calladex.motherbook.service.PushService;
import com.calladex.motherbook.ui.community.bean.DaoMaster;
import com.calladex.motherbook.ui.community.bean.DaoSession;
import com.calladex.motherbook.util.NotifierUtils;
import com.igexin.sdk.PushManager;
import com.lqr.emoji.LQREmotionKit;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.autosize.AutoSize;

import org.greenrobot.greendao.database.Database;
import org.litepal.LitePal;

public class MyApp extends Application {

    public static NotifierUtils notifierUtils;
    /**
     * Null until onCreate runs, so static callers of getmContext must run after startup.
     */
    public static Context mContext;
    private int status = 1;
    private static MyApp mApplication;
    private boolean isLogin;
    private String baby_id;
    private DaoMaster.DevOpenHelper mHelper;
    private DaoMaster mDaoMaster;
    /**
     * Static, so getDaoSession returns the same session whichever MyApp object it is called on.
     */
    private static DaoSession mDaoSession;
    private Database db;
    private boolean canChat;
    private int notify_id = 1;
    private String city = "杭州市";
    private boolean isUpdate;
    private float mWeight;

    @Override
    public void onCreate() {
        super.onCreate();
        //侧滑
        BGASwipeBackHelper.init(this, null);
        //上下文
        mContext = getApplicationContext();
        //吐司准备
        ToastUtil.init(mContext);
        //通知栏
        notifierUtils = new NotifierUtils();
        notifierUtils.init(mContext);
        //litepal框架初始化
        LitePal.initialize(this);
        //存储框架初始化
        setDatabase();
        //屏幕适配
        AutoSize.initCompatMultiProcess(mContext);
        //个推推送（初始化和注册
        PushManager.getInstance().initialize(mContext, PushService.class);
        // Registers GTService for push intents only after the SDK is initialized with PushService.
        PushManager.getInstance().registerPushIntentService(getApplicationContext(), GTService.class);
        //表情布局
        LQREmotionKit.init(this, (context, path, imageView) -> {
            // Image loader for the emoji kit: Glide center-crops each emoji picture and caches the
            // source file on disk.
            Glide.with(context)
                    .load(path)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        });
        //bugly奔溃收集
        CrashReport.initCrashReport(getApplicationContext(), "BUGLY_APP_ID_PLACEHOLDER", false);
    }

    public static Context getmContext() {
        return mContext;
    }

    /**
     * Creates the instance with new on the first call and returns that same object afterwards;
     * synchronized so concurrent first calls create only one.
     */
    public static synchronized MyApp getInstance() {
        if (mApplication == null) {
            mApplication = new MyApp();
        }
        return mApplication;
    }

    private void setDatabase() {
        mHelper = new DaoMaster.DevOpenHelper(this, "motherbook-db", null);
        // Opens an encrypted writable database with this password; the session built below reads
        // and writes through it.
        db = mHelper.getEncryptedWritableDb("DB_PASSWORD_PLACEHOLDER");
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * baby_id, notify_id, canChat, isUpdate and mWeight are never saved to preferences and return
     * to their defaults after a restart.
     */
    public String getBaby_id() {
        return baby_id;
    }

    public void setBaby_id(String baby_id) {
        this.baby_id = baby_id;
    }

    public int getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(int notify_id) {
        this.notify_id = notify_id;
    }

    public boolean isLogin() {
        // Reads preferences on every call, defaulting to false when never set, so the field only
        // mirrors the last read.
        isLogin = PreferencesUtil.getBoolean(mContext, "isLogin", false);
        return isLogin;
    }

    public void setLogin(boolean login) {
        PreferencesUtil.putBoolean(mContext, "isLogin", login);
        isLogin = login;
    }

    public int getStatus() {
        status = PreferencesUtil.getInt(mContext, "status", 1);
        return status;
    }

    public void setStatus(int status) {
        PreferencesUtil.putInt(mContext, "status", status);
        this.status = status;
    }

    public String getCity() {
        city = PreferencesUtil.getString(mContext, "city", "杭州市");
        return city;
    }

    public void setCity(String city) {
        PreferencesUtil.putString(mContext, "city", city);
        this.city = city;
    }

    public String getSelectCity() {
        return PreferencesUtil.getString(mContext, "select_city", "");
    }

    public void setSelectCity(String select_city) {
        PreferencesUtil.putString(mContext, "select_city", select_city);
    }

    public String getSelectCityId() {
        return PreferencesUtil.getString(mContext, "select_city_id", "");
    }

    public void setSelectCityId(String ProvinceCityId) {
        PreferencesUtil.putString(mContext, "select_city_id", ProvinceCityId);
    }

    public boolean isCanChat() {
        return canChat;
    }

    public void setCanChat(boolean canChat) {
        this.canChat = canChat;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean update) {
        isUpdate = update;
    }

    public float getmWeight() {
        return mWeight;
    }

    public void setmWeight(float mWeight) {
        this.mWeight = mWeight;
    }
}
