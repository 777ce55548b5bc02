/*
 * Runs a location client as a started service. onCreate builds the LocationClient on the
 * application context, registers a listener and sets its options, and onStartCommand starts it;
 * the Service lifecycle runs onCreate first, so the client exists by then. Each fix with a
 * non-empty city is copied into MyApp's city and the static fields on Gps, where other code reads
 * the latest position; fixes without a city leave the previous values in place. onDestroy stops
 * the client.
 */
package com.calladex.motherbook.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.dl.common.constant.Gps;
import com.dl.common.utils.LogUtil;
import com.calladex.motherbook.MyApp;

public class LocationService extends Service {

    private Context context;
    private LocationClient mLocClient;


    @Override
    public void onCreate() {
        super.onCreate();
        context = MyApp.getmContext();
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(location -> {
            if (null == location)
                return;

            LogUtil.e(location.getLatitude() + "");
            LogUtil.e(location.getLongitude() + "");
            LogUtil.e(location.getCity() + "");
            // A fix that lacks a city is skipped entirely, so the province, street and coordinates
            // are never updated on their own.
            if (!TextUtils.isEmpty(location.getCity())) {
                MyApp.getInstance().setCity(location.getCity());
                Gps.PROVINCE = location.getProvince();
                Gps.CITY = location.getCity();
                Gps.STREET = location.getStreet();
                Gps.AREA = location.getDistrict();
                Gps.LATITUDE = location.getLatitude();
                Gps.LONGITUDE = location.getLongitude();
            }
        });

        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setIsNeedAddress(true);//返回的定位结果包含地址信息
        /**
         * 当不设置 setAddrType(String addrtype)或设置 addrtype值为空字符串时，
         * 默认返回地址信息。当设置addrType值为all时返回地址信息，且返回结果会进行语义化处理；
         * 当设置addrType值为city（bdlocation.getCity()才有城市信息），
         * 可以用于加快定位速度（仅限网络定位），但该参数只在gps检测无效时生效；
         */
        option.setIsNeedAltitude(true);
        option.setCoorType("gcj02");//设置坐标类型
        // Asks the client to repeat location requests with an interval of 20000 ms, i.e. 20
        // seconds, between them.
        option.setScanSpan(20000);
        option.setAddrType("all");


        mLocClient.setLocOption(option);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Starting happens on a new thread so onStartCommand returns without waiting; the
        // isStarted check avoids starting the client again when the service receives repeated
        // start commands.
        new Thread(() -> {
            if (!mLocClient.isStarted()) {
                mLocClient.start();
            }
        }).start();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        if (mLocClient != null) {
            mLocClient.stop();
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind, so the service is used only in started mode.
        return null;
    }
}
