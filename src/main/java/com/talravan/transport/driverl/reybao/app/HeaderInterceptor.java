/*
 * OkHttp interceptor that adds the same set of headers to every outgoing request. The constructor
 * builds the channel header value once from the ad channel string, escaping characters outside
 * printable ASCII. Each intercept call reads the current user token, the stored install token and
 * the UDID afresh, then passes the rebuilt request down the chain.
 */
package com.talravan.transport.driverl.reybao.app;

import com.talravan.transport.driverl.IUser;
import com.talravan.transport.driverl.core.app.BaseApplication;
import com.talravan.transport.driverl.core.util.PreferencesUtil;
import com.talravan.transport.driverl.reybao.ext.BizExtendsKt;
import com.talravan.transport.driverl.reybao.utils.Udid;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor
{

    /**
     * Set once in the constructor and reused by every request.
     */
    public String channel;

    public HeaderInterceptor()
    {
        channel = "";
        String origin = BizExtendsKt.baiduMobAdChannel();
        //可见ASCII以外的字符转为\\uXXXX转义后再作为header值
        int len = origin.length();
        StringBuilder buf = new StringBuilder();
        for (int i = 0; i < len; i++) {
            char c = origin.charAt(i);
            if(c > '\u001F' && c < '\u007F') { // ✅ 判断是否为空格到~之间的字符
                buf.append(c); // ✅ 直接拼接字符本身
            } else {
                buf.append( String.format("\\u%04x", (int) c) ); // ✅ 处理某些特殊字符，用unicode代码输出
            }
        }
        channel = buf.toString();
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        // A null token is sent as an empty string, because OkHttp's addHeader rejects null values.
        String token = IUser.INSTANCE.getCurrent().getToken();
        // addHeader appends rather than replaces, so a header the request already carries is sent
        // twice.
        Request request = chain.request().newBuilder()
                .addHeader("version", "1.0.0")
                .addHeader("applyType", "10")
                .addHeader("deviceType", "10")
                .addHeader("channel", channel)
                .addHeader("App-Agent", "Helper")
                .addHeader("installToken", PreferencesUtil.getString(BaseApplication.getCtx(),
                                                                     "first_init_random_token"))
                .addHeader("token", token == null ? "" : token)
                .addHeader("UDID", Udid.get())
                .build();
        return chain.proceed(request);
    }
}
