/*
 * Sets up process-wide state at startup: a static self-reference, the icon font, a Handler,
 * database DAOs, the release flag and the initialisation service. Static getters expose the
 * instance and the handler.
 */
package com.quasaria.clinic.application;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.quasaria.clinic.common.config.Constant;
import com.quasaria.clinic.services.InitializeService;
import com.quasaria.clinic.utils.DaoUtils;

public class QieZiApplication extends Application {
	private static QieZiApplication mContext ;
	public static Typeface ICON_FONT;
	private static Handler handler;
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this ;
		ICON_FONT = Typeface.createFromAsset(this.getAssets(),"iconfont/iconfont.ttf");
		// onCreate runs on the main thread, so this no-argument Handler posts to the main looper.
		handler = new Handler();
		/**
		 * 初始化数据库dao对象
		 */
		DaoUtils.initDao(this);
		Constant.isRelase = true;
		InitializeService.start(this);


	}

	public static Handler getMainHandler(){
		return handler;
	}


	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		MultiDex.install( this );
	}

	public static QieZiApplication getContext() {
		return mContext;
	}
	
}
